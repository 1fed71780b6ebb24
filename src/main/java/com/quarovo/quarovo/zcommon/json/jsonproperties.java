/*
 * Turns a provider definition or a Key/Value JSON list into a flat GXProperties map.
 * privateExecute rewrites the JSON text with regexes into a single object and loads it. If the
 * ConfigFile property names an existing file, the file is parsed as a property collection or a
 * provider, in JSON or XML, and a new jsonproperties runs on it. cleanup copies properties into
 * aP1[0] on every return path.
 */
package com.quarovo.quarovo.zcommon.json;

import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.GxRegex;
import com.genexus.ModelContext;
import com.genexus.util.GXFile;
import com.genexus.util.GXProperties;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.configuration.SdtProvider_Property;

public final class jsonproperties extends GXProcedure implements IGxProcedure
{
	public boolean execute( IPropertiesObject props )
	{
		GXProperties[] aP1 = { new GXProperties() };

		execute(props.optStringProperty("stringJson"), aP1);

		props.setProperty("properties", aP1[0]);

		return true;
	}

	public jsonproperties( int remoteHandle )
	{
		super(remoteHandle, new ModelContext(jsonproperties.class), "");
	}

	public jsonproperties( int remoteHandle , ModelContext context )
	{
		super(remoteHandle, context, "");
	}

	public GXProperties executeUdp( String aP0 )
	{
		execute_int(aP0, new GXProperties[] {new GXProperties() });
		return properties ;
	}

	public void execute( String aP0 ,
						 GXProperties[] aP1 )
	{
		execute_int(aP0, aP1);
	}

	private void execute_int( String aP0 ,
							  GXProperties[] aP1 )
	{
		jsonproperties.this.stringJson = aP0;
		jsonproperties.this.aP1 = aP1;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		content = stringJson;
		// When the input parses as a provider, only its Properties collection goes on to be
		// flattened.
		if ( provider.fromJSonString(content, null) )
		{
			content = provider.getgxTv_SdtProvider_Properties().toJSonString(false);
		}
		// Example: [{"Key":"Host","Value":"x"},{"Key":"Port","Value":"80"}] loses its brackets,
		// each pair becomes {"Host":"x"}, and merging "},{" gives {"Host":"x","Port":"80"}.
		// Brackets inside values are removed too.
		content = GxRegex.Replace( content, "[\\[\\]]", "");
		content = GxRegex.Replace( content, "\"Key\":\"(.*?)\",\"Value\":\"(.*?)\"", "\"$1\":\"$2\"");
		content = GxRegex.Replace( content, "\"Type\":\"(.*?)\",\"Properties\":\"(.*?)\"", "\"$1\":\"$2\"");
		content = GxRegex.Replace( content, "\"Name\":\"(.*?)\",\"Value\":\"(.*?)\"", "\"$1\":\"$2\"");
		content = GxRegex.Replace( content, "\\},\\{", ",");
		// Drops entries whose value is empty, together with the comma on either side.
		content = GxRegex.Replace( content, "\"[a-zA-Z0-9_]+\":\"\",|,?\"[a-zA-Z0-9_]+\":\"\"", "");
		properties.fromJSonString(content, null);
		filePath = properties.get("ConfigFile");
		file.setSource( filePath);
		// Without an existing config file, the properties parsed from the input are the result.
		if ( ! file.exists() )
		{
			exitSub = true;
			cleanup();
			return  ;
		}
		content = file.readAllText("");
		content = GXutil.trim( content);
		// The tests stop at the first format that parses: a collection in JSON, then in XML, then
		// a whole provider in JSON, then in XML.
		if ( ( provider.getgxTv_SdtProvider_Properties().fromJSonString(content, null) || provider.getgxTv_SdtProvider_Properties().fromxml(content, null, "Collection") ) || ( provider.fromJSonString(content, null) || provider.fromxml(content, null, "Provider") ) )
		{
			index = (short)(1);
			while ( index <= provider.getgxTv_SdtProvider_Properties().size() )
			{
				// Only the first entry pointing back at this same file is removed, so the nested
				// call does not load it again, while a different ConfigFile inside the file is
				// still followed. elementAt is 0-based, but removeItem takes the 1-based index.
				if ( ( GXutil.strcmp(((SdtProvider_Property)provider.getgxTv_SdtProvider_Properties().elementAt(-1+index)).getgxTv_SdtProvider_Property_Key(), "ConfigFile") == 0 ) && ( GXutil.strcmp(((SdtProvider_Property)provider.getgxTv_SdtProvider_Properties().elementAt(-1+index)).getgxTv_SdtProvider_Property_Value(), filePath) == 0 ) )
				{
					provider.getgxTv_SdtProvider_Properties().removeItem(index);
					break;
				}
				index = (short)(index+1);
			}
			content = provider.getgxTv_SdtProvider_Properties().toJSonString(false);
			GXProperties[] GXv_props1 = new GXProperties[1];
			GXv_props1[0] = properties;
			// The nested call starts from a fresh map in initialize and writes that map into
			// GXv_props1, so properties becomes the file's properties and those parsed from the
			// input are replaced.
			new jsonproperties(remoteHandle, context).execute( content, GXv_props1) ;
			properties = GXv_props1[0] ;
		}
		cleanup();
	}

	protected void cleanup( )
	{
		this.aP1[0] = jsonproperties.this.properties;
		CloseOpenCursors();
		exitApplication();
	}

	public void initialize( )
	{
		properties = new GXProperties();
		content = "";
		provider = new SdtProvider(remoteHandle, context);
		filePath = "";
		file = new GXFile();
	}

	protected void CloseOpenCursors( )
	{
	}

	private short index ;
	private String stringJson ;
	private String content ;
	private String filePath ;
	private GXFile file ;
	private GXProperties properties ;
	private SdtProvider provider ;
	private boolean exitSub ;
	private GXProperties[] aP1 ;
}
