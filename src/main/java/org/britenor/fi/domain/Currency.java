package org.britenor.fi.domain;

import java.io.Serializable;

/**
 * Currency entity.
 */
public class Currency implements Serializable {
}
