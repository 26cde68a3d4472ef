package org.britenor.cp.domain;

import java.io.Serializable;

/**
 * Seller entity.
 */
public class Seller implements Serializable {
}
