/*
 * Holds the contract system's ID, which SysLogDAO matches as the string "1003".
 */
package com.welvitor;

public class Constants {
	// 合同系统ID
	public static final int SYSTEM_CONTRACT_ID = 1003;
}
