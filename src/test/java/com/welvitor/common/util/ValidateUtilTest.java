/*
 * Checks isIpAccessable against a list that mixes an IPv6 address, a single IPv4 address and an
 * IPv4 range, covering both ends of the range, a point inside it and points just outside.
 */
package com.welvitor.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidateUtilTest {
	@Test
	public void acceptsListedAddressesAndInclusiveRangesOnly() {
		String paras = "0:0:0:0:0:0:0:1;10.0.0.5;192.168.1.10-192.168.2.20";
		assertTrue(ValidateUtil.isIpAccessable(paras, "10.0.0.5"));
		assertTrue(ValidateUtil.isIpAccessable(paras, "0:0:0:0:0:0:0:1"));
		assertTrue(ValidateUtil.isIpAccessable(paras, "192.168.1.10"));
		// Inside because its numeric value lies between the two ends, even though its last octet,
		// 200, exceeds 20.
		assertTrue(ValidateUtil.isIpAccessable(paras, "192.168.1.200"));
		assertTrue(ValidateUtil.isIpAccessable(paras, "192.168.2.20"));
		assertFalse(ValidateUtil.isIpAccessable(paras, "192.168.2.21"));
		assertFalse(ValidateUtil.isIpAccessable(paras, "10.0.0.6"));
		// IPv6 entries can match only exactly, because the IPv4 conversion rejects them.
		assertFalse(ValidateUtil.isIpAccessable(paras, "0:0:0:0:0:0:0:2"));
	}
}
