/*
 * Splits a string into tokens at delimiter characters, honoring double quotes and backslash
 * escapes. PlotBasics uses it to take plot text apart at ':' and '#'.
 */
package com.daltemex.rrd.graph.parser;

import java.util.ArrayList;
import java.util.List;

public class Tokenizer
{
	public static String[] tokenize(String line, String delims, boolean processQuoted)
	{
		List<String> tokenList = new ArrayList<>();
		StringBuffer currToken = new StringBuffer();

		boolean quoting = false;
		boolean escaping = false;
		boolean skippingDelims = false;

		for (int i = 0; i < line.length(); ++i)
		{
			char ch = line.charAt(i);

			if (skippingDelims)
			{
				if (delims.indexOf(ch) >= 0)
					continue;
				skippingDelims = false;
			}

			if (escaping)
			{
				if (ch == 'n')
					currToken.append('\n');
				else if (ch == 'r')
					currToken.append('\r');
				else if (ch == 't')
					currToken.append('\t');
				else if (ch == '\\')
					currToken.append('\\');
				else
					currToken.append(ch);
				escaping = false;
				continue;
			}

			if (ch == '\\')
			{
				// Inside quotes, a backslash stays literal text only when processQuoted is false.
				if ((!quoting) || (processQuoted))
				{
					escaping = true;
				}
				else
					currToken.append(ch);
			}
			else if (ch == '"')
			{
				if (!processQuoted)
				{
					currToken.append(ch);
				}
				if (quoting)
					quoting = false;
				else
					quoting = true;
			}
			else if ((!quoting) && (delims.indexOf(ch) >= 0))
			{
				// A delimiter outside quotes closes the token even when it is empty, so ":a" gives
				// ["","a"].
				tokenList.add(currToken.toString());
				currToken = new StringBuffer();
				skippingDelims = true;
			}
			else
			{
				currToken.append(ch);
			}
		}

		// An unfinished escape or quote throws IllegalArgumentException instead of returning
		// partial tokens.
		if (escaping)
		{
			throw new IllegalArgumentException("unable to tokenize string '" + line + "' with token chars '" + delims + "' due to dangling escape sequence at end of the string");
		}

		if (quoting)
		{
			throw new IllegalArgumentException("unable to tokenize string '" + line + "' with token chars '" + delims + "' due to dangling double quote at end of the string");
		}

		// The final token is added unconditionally: "" gives one empty token, and "a:" gives
		// ["a",""].
		tokenList.add(currToken.toString());

		return tokenList.toArray(new String[tokenList.size()]);
	}
}
