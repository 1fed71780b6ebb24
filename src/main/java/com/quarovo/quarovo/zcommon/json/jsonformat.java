/*
 * Pretty-prints a JSON-like string for display. It first strips escape sequences and control
 * characters and shortens long form-encoded values and long number arrays. It then walks the text
 * one character at a time, adding line breaks and four spaces of indentation per nesting level.
 * The execute overloads store the input in fields, initialize resets the buffers and reads the
 * session, and privateExecute builds the result in formatted, which cleanup copies into aP1[0] on
 * every return path. Indentation only happens when the session value GXAI_TRACE is "true", and
 * strings over 450 characters are shortened with "..." through findNextStringEnd.
 */
package com.quarovo.quarovo.zcommon.json;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IAndroidSession;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.GxRegex;
import com.genexus.ModelContext;

public final class jsonformat extends GXProcedure implements IGxProcedure
{
	/**
	 * Reads "raw" from the properties object, writes the trimmed result to "fmt" and always
	 * reports success.
	 */
	public boolean execute( IPropertiesObject props )
	{
		String[] aP1 = { "" };

		execute(props.optStringProperty("raw"), aP1);

		props.setProperty("fmt", GXutil.trim(aP1[0]));

		return true;
	}

	public jsonformat( int remoteHandle )
	{
		super(remoteHandle, new ModelContext(jsonformat.class), "");
	}

	public jsonformat( int remoteHandle , ModelContext context )
	{
		super(remoteHandle, context, "");
	}

	/**
	 * Returns the formatted field; the throwaway array only gives cleanup somewhere to write.
	 */
	public String executeUdp( String aP0 )
	{
		execute_int(aP0, new String[] {""});
		return formatted ;
	}

	public void execute( String aP0 ,
						 String[] aP1 )
	{
		execute_int(aP0, aP1);
	}

	private void execute_int( String aP0 ,
							  String[] aP1 )
	{
		jsonformat.this.raw = aP0;
		jsonformat.this.aP1 = aP1;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// A leading "@" marks text to pass through: everything after the "@" is returned with no
		// cleaning or indentation.
		if ( GXutil.startsWith(raw, "@") )
		{
			formatted = GXutil.substring(raw, 2, -1);
			exitSub = true;
			cleanup();
			return  ;
		}
		indent = (short)(4);
		maxLength = (short)(450);
		text = raw;
		// These remove the two-character escape sequences backslash-r, backslash-n and backslash-t
		// as literal text; the regex below then removes real CR, LF and tab characters.
		text = GXutil.strReplace( text, "\\r", "");
		text = GXutil.strReplace( text, "\\n", "");
		text = GXutil.strReplace( text, "\\t", "");
		text = GxRegex.Replace( text, "[\\r\\n\\t]", "");
		// Collapses whitespace inside empty brackets so the loop sees "[]" and "{}" and keeps them
		// on one line.
		text = GxRegex.Replace( text, "\\[\\s+\\]", "[]");
		text = GxRegex.Replace( text, "\\{\\s+\\}", "{}");
		text = GxRegex.Replace( text, "(\\\\\\\\)+\"", "\\\"");
		text = GxRegex.Replace( text, "[\\x00-\\x1F]", "");
		text = GxRegex.Replace( text, "\\p{C}", "");
		text = GXutil.strReplace( text, "\\\\\\n", "\\n");
		// Without the GXAI_TRACE flag the cleaned text is returned on one line, with &quot; turned
		// into an escaped quote.
		if ( GXutil.strcmp(webSession.getValue("GXAI_TRACE"), "true") != 0 )
		{
			formatted = text;
			formatted = GXutil.strReplace( formatted, "&quot;", "\\\"");
			exitSub = true;
			cleanup();
			return  ;
		}
		if ( GXutil.strcmp("", text) == 0 )
		{
			formatted = "";
			exitSub = true;
			cleanup();
			return  ;
		}
		if ( GXutil.contains( text, "application/x-www-form-urlencoded") )
		{
			// The repeat count is maxLength-150, which is 300, so a field like &name=<700 chars>&
			// becomes &name=<first 300 chars>...&.
			text = GxRegex.Replace( text, GXutil.format( "&([^=]+)=([^&]{%1})[^&]*&", GXutil.ltrimstr( maxLength-150, 9, 0), "", "", "", "", "", "", "", ""), "&$1=$2...&");
		}
		// Joins a quote to a following brace, and "} , {" to "},{", so the neighbour checks in the
		// loop see these compact forms.
		text = GxRegex.Replace( text, ":\"\\s+\\{", ":\"{");
		text = GxRegex.Replace( text, "\\}\\s*,\\s*\\{", "},{");
		// Long number arrays keep their first three values and their last: [1,2,3,<50 or more
		// chars>,9] becomes [1,2,3,...,9].
		text = GxRegex.Replace( text, "\\[((?:\\d*\\.?\\d+,){3}).{50,}(,\\d*\\.?\\d+)\\]", "[$1...$2]");
		// Only text wrapped in braces or brackets is indented; anything else is returned as
		// cleaned, without the &quot; replacement.
		if ( ! GxRegex.IsMatch( text, "^\\{.*\\}$|^\\[.*\\]$") )
		{
			formatted = text;
			exitSub = true;
			cleanup();
			return  ;
		}
		count = 0;
		depth = 0;
		isQuoted = false;
		index = 0;
		// index is 1-based and grows before each read, so charAt(index-1) and charAt(index+1) are
		// the previous and next characters. Brackets inside a quoted string are copied but never
		// change depth or add breaks.
		while ( index < GXutil.len( text) )
		{
			index = (long)(index+1);
			chr = GXutil.charAt( text, (int)(index));
			if ( GXutil.strcmp(chr, "[") == 0 )
			{
				formatted = formatted + chr;
				if ( ! isQuoted )
				{
					// A break follows the opener unless the array is empty, so "[]" stays
					// together.
					depth = (short)(depth+1);
					if ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "{") == 0 )
					{
						formatted = formatted + GXutil.newLine( );
						formatted = formatted + GXutil.padl( "", (long)(depth*indent), " ");
					}
					else if ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "]") != 0 )
					{
						formatted = formatted + GXutil.newLine( );
						formatted = formatted + GXutil.padl( "", (long)(depth*indent), " ");
					}
				}
			}
			else if ( GXutil.strcmp(chr, "{") == 0 )
			{
				formatted = formatted + chr;
				if ( ! isQuoted )
				{
					depth = (short)(depth+1);
					if ( GXutil.strcmp(GXutil.charAt( text, (int)(index-1)), "[") == 0 )
					{
						formatted = formatted + GXutil.newLine( );
						formatted = formatted + GXutil.padl( "", (long)(depth*indent), " ");
					}
					else if ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "}") != 0 )
					{
						formatted = formatted + GXutil.newLine( );
						formatted = formatted + GXutil.padl( "", (long)(depth*indent), " ");
					}
				}
			}
			else if ( GXutil.strcmp(chr, "}") == 0 )
			{
				if ( ! isQuoted )
				{
					// Depth drops before the break so the closing brace lines up with its opener;
					// "{}" gets no break.
					depth = (short)(depth-1);
					if ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "]") == 0 )
					{
						formatted = formatted + GXutil.newLine( );
						formatted = formatted + GXutil.padl( "", (long)(depth*indent), " ");
					}
					else if ( GXutil.strcmp(GXutil.charAt( text, (int)(index-1)), "{") != 0 )
					{
						formatted = formatted + GXutil.newLine( );
						formatted = formatted + GXutil.padl( "", (long)(depth*indent), " ");
					}
				}
				formatted = formatted + chr;
			}
			else if ( GXutil.strcmp(chr, "]") == 0 )
			{
				if ( ! isQuoted )
				{
					depth = (short)(depth-1);
					if ( GXutil.strcmp(GXutil.charAt( text, (int)(index-1)), "}") == 0 )
					{
						formatted = formatted + GXutil.newLine( );
						formatted = formatted + GXutil.padl( "", (long)(depth*indent), " ");
					}
					else if ( GXutil.strcmp(GXutil.charAt( text, (int)(index-1)), "[") != 0 )
					{
						formatted = formatted + GXutil.newLine( );
						formatted = formatted + GXutil.padl( "", (long)(depth*indent), " ");
					}
				}
				formatted = formatted + chr;
			}
			else if ( GXutil.strcmp(chr, "\"") == 0 )
			{
				// A quote between ":" and "{" or "[" opens a string holding embedded JSON; it is
				// dropped and skipped is set so that content is formatted as structure.
				if ( ( GXutil.strcmp(GXutil.charAt( text, (int)(index-1)), ":") == 0 ) && ( ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "{") == 0 ) || ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "[") == 0 ) ) )
				{
					skipped = true;
				}
				else if ( ( ! ( ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), ",") == 0 ) || ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "}") == 0 ) || ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "]") == 0 ) ) || ! ( ( GXutil.strcmp(GXutil.charAt( text, (int)(index-1)), "}") == 0 ) || ( GXutil.strcmp(GXutil.charAt( text, (int)(index-1)), "]") == 0 ) ) ) || isQuoted )
				{
					// The one excluded case is a quote after "}" or "]" and before ",", "}" or
					// "]", the closing quote of embedded JSON, which the else branch drops while
					// clearing skipped.
					formatted = formatted + chr;
					// An escaped quote does not toggle isQuoted, except inside embedded JSON,
					// where escaped quotes are its real delimiters, or when followed by a comma
					// and another quote.
					if ( ( GXutil.strcmp(GXutil.charAt( text, (int)(index-1)), "\\") != 0 ) || skipped || ( ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), ",") == 0 ) && ( GXutil.strcmp(GXutil.charAt( text, (int)(index+2)), "\"") == 0 ) ) )
					{
						isQuoted = !isQuoted;
					}
					// Leaving a string resets the length counter used for truncation.
					count = (long)(isQuoted ? count : 0);
				}
				else
				{
					skipped = false;
					if ( index+1 >= GXutil.len( text) )
					{
						isQuoted = false;
					}
				}
			}
			else if ( GXutil.strcmp(chr, "\\") == 0 )
			{
				// Backslashes survive only inside ordinary strings, so the escaping is removed
				// from embedded JSON.
				if ( isQuoted && ! skipped )
				{
					formatted = formatted + chr;
				}
			}
			else if ( GXutil.strcmp(chr, ",") == 0 )
			{
				// A comma directly before "}" or "]" is dropped as a trailing comma.
				if ( ( ! ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "}") == 0 ) ) && ( ! ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "]") == 0 ) ) )
				{
					formatted = formatted + chr;
					// Outside strings a comma breaks the line unless an object or array follows,
					// but sibling pairs such as "},{" and "],[" still break.
					if ( ( ! isQuoted ) && ( ( ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "{") != 0 ) && ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "[") != 0 ) ) || ( ( GXutil.strcmp(GXutil.charAt( text, (int)(index-1)), "}") == 0 ) && ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "{") == 0 ) ) || ( ( GXutil.strcmp(GXutil.charAt( text, (int)(index-1)), "]") == 0 ) && ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "[") == 0 ) ) ) )
					{
						formatted = formatted + GXutil.newLine( );
						formatted = formatted + GXutil.padl( "", (long)(depth*indent), " ");
					}
				}
			}
			else if ( GXutil.strcmp(chr, " ") == 0 )
			{
				if ( isQuoted )
				{
					formatted = formatted + chr;
				}
				else if ( ( ( ( ( ( ( GXutil.strcmp(GXutil.charAt( text, (int)(index-1)), " ") != 0 ) && ( GXutil.strcmp(GXutil.charAt( text, (int)(index-1)), ":") != 0 ) ) && ( GXutil.strcmp(GXutil.charAt( text, (int)(index-1)), ",") != 0 ) ) && ( ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "{") == 0 ) || ( GXutil.strcmp(GXutil.charAt( text, (int)(index+1)), "[") == 0 ) ) ) ) ) )
				{
					formatted = formatted + chr;
				}
			}
			else
			{
				formatted = formatted + chr;
			}
			if ( isQuoted )
			{
				count = (long)(count+1);
				// Past 450 counted characters the rest of the string is skipped. text is cut at
				// the current position and index moves 10 before the closing quote, so "..." joins
				// the last nine characters. A shorter remainder is copied whole without "...".
				if ( count > maxLength )
				{
					text = GXutil.substring(text, (int)(index), -1);
					findNextStringEnd();
					if ( exitSub )
					{
						exitSub = true;
						cleanup();
						return  ;
					}
					if ( index > 11 )
					{
						index = (long)(index-10);
						formatted = formatted + "...";
					}
					else
					{
						// After the cut the current character is position 1 and already copied, so
						// index 1 resumes at position 2.
						index = 1;
					}
					count = 10;
				}
			}
		}
		// Done last so the quote checks in the loop treat &quot; as ordinary characters.
		formatted = GXutil.strReplace( formatted, "&quot;", "\\\"");
		cleanup();
	}

	public void findNextStringEnd( )
	{
		exitSub = false;
		// Only positive search results count, so index becomes the earliest quote followed by ",",
		// "}" or "]", or the text length if none exists; for text abc"}x index is 4.
		m1 = GXutil.strSearch( text, "\",", (long)(1));
		m2 = GXutil.strSearch( text, "\"}", (long)(1));
		m3 = GXutil.strSearch( text, "\"]", (long)(1));
		index = GXutil.len( text);
		index = (long)(m1>0&&m1<index?m1:index);
		index = (long)(m2>0&&m2<index?m2:index);
		index = (long)(m3>0&&m3<index?m3:index);
	}

	protected void cleanup( )
	{
		// Every return path in privateExecute ends here, so the caller's array always receives
		// formatted.
		this.aP1[0] = jsonformat.this.formatted;
		CloseOpenCursors();
		exitApplication();
	}

	public void initialize( )
	{
		formatted = "";
		text = "";
		// privateExecute reads the GXAI_TRACE flag from this session.
		webSession = AndroidContext.ApplicationContext.getAndroidSession();
		chr = "";
	}

	protected void CloseOpenCursors( )
	{
	}

	/**
	 * Characters read inside the current string, compared with maxLength.
	 */
	private long count ;
	private long m1 ;
	private long m2 ;
	private long m3 ;
	private long index ;
	private short indent ;
	private short maxLength ;
	/**
	 * Nesting level; multiplied by indent it gives the spaces after each break.
	 */
	private short depth ;
	private String raw ;
	private String formatted ;
	private String text ;
	private String chr ;
	private boolean exitSub ;
	private boolean isQuoted ;
	/**
	 * True while inside a string value that holds embedded JSON.
	 */
	private boolean skipped ;
	private String[] aP1 ;
	private IAndroidSession webSession ;
}
