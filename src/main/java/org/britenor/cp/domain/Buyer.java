package org.britenor.cp.domain;

import java.io.Serializable;

/**
 * Buyer entity.
 */
public class Buyer implements Serializable {
}
