package org.britenor.cp.domain;

import java.io.Serializable;

/**
 * ContractSub entity.
 */
public class ContractSub implements Serializable {
}
