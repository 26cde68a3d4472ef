package org.britenor.cp.domain;

import java.io.Serializable;

/**
 * ContractAttachment entity.
 */
public class ContractAttachment implements Serializable {
}
