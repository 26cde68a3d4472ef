package com.drasario.domain;

import java.io.Serializable;

/**
 * Department entity.
 */
public class Department implements Serializable {
}
