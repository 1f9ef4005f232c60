/*
 * Round-trips model objects through Castor's Marshaller and Unmarshaller. A ValueAxis, a TitleFont
 * and a Vrule are written to XML, checked for element names and values, and read back. Validation
 * is also expected to refuse a ValueAxis missing its label step or having a zero grid step.
 */
package com.daltemex.valrario.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.daltemex.valrario.xml.types.FontStyle;

import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.junit.Test;

public class CastorBindingTest {
	private static String marshal(Object object) throws Exception {
		StringWriter writer = new StringWriter();
		Marshaller marshaller = new Marshaller(writer);
		// With validation on, marshal throws ValidationException for objects that break their
		// descriptor's rules, which the invalid ValueAxis cases rely on.
		marshaller.setValidation(true);
		marshaller.marshal(object);
		return writer.toString();
	}

	@Test
	public void valueAxisRoundTripsAndNeedsBothStepsOfAtLeastOne() throws Exception {
		ValueAxis axis = new ValueAxis();
		axis.setGridStep(5);
		axis.setLabelStep(10);
		String xml = marshal(axis);
		// Steps are written as grid-step and label-step elements.
		assertTrue(xml, xml.contains(">5</grid-step>") && xml.contains(">10</label-step>"));
		ValueAxis back = (ValueAxis) Unmarshaller.unmarshal(ValueAxis.class, new StringReader(xml));
		assertEquals(5, back.getGridStep());
		assertEquals(10, back.getLabelStep());

		ValueAxis noLabelStep = new ValueAxis();
		noLabelStep.setGridStep(5);
		ValueAxis zeroStep = new ValueAxis();
		zeroStep.setGridStep(0);
		zeroStep.setLabelStep(10);
		// noLabelStep leaves hasLabelStep false; zeroStep sets both steps but its grid step is 0.
		for (ValueAxis invalid : new ValueAxis[] { noLabelStep, zeroStep }) {
			try {
				marshal(invalid);
				fail("marshalled an invalid value axis");
			} catch (ValidationException expected) {
			}
		}
	}

	@Test
	public void titleFontRoundTripsNameSizeAndStyle() throws Exception {
		TitleFont font = new TitleFont();
		font.setName("Monospaced");
		font.setSize(12);
		font.setStyle(FontStyle.BOLD_ITALIC);
		String xml = marshal(font);
		// TitleFont marshals under the title-font name, and its style as the constant name.
		assertTrue(xml, xml.contains("title-font") && xml.contains(">BOLD_ITALIC</style>"));
		TitleFont back = (TitleFont) Unmarshaller.unmarshal(TitleFont.class, new StringReader(xml));
		assertEquals("Monospaced", back.getName());
		assertEquals(12, back.getSize());
		assertEquals(FontStyle.BOLD_ITALIC, back.getStyle());
	}

	@Test
	public void vruleRoundTrips() throws Exception {
		String xml = marshal(new Vrule());
		assertTrue(xml, xml.contains("<vrule"));
		// An empty Vrule still produces a vrule element that reads back as a Vrule.
		assertTrue(Unmarshaller.unmarshal(Vrule.class, new StringReader(xml)) instanceof Vrule);
	}
}
