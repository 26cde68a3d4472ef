package org.britenor.cp.domain;

import java.io.Serializable;

/**
 * PayType entity.
 */
public class PayType implements Serializable {
}
