package org.britenor.cp.domain;

import java.io.Serializable;

/**
 * ContractCategory entity.
 */
public class ContractCategory implements Serializable {
}
