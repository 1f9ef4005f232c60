/*
 * Checks that PropertySetterException takes its message from the wrapped cause when built from
 * one, and keeps its own text otherwise.
 */
package com.daltemex.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PropertySetterExceptionTest {
	@Test
	public void messageFallsBackToRootCause() {
		assertEquals("bad value", new PropertySetterException(new IllegalArgumentException("bad value")).getMessage());
		assertEquals("own", new PropertySetterException("own").getMessage());
	}
}
