/*
 * Holds a collection of Definition.Input.Feature items and converts it between an IEntity for the
 * app layer, XML through the GeneXus reader and writer, and JSON through AddObjectProperty. Each
 * conversion hands the work for each item to SdtDefinition_Input_Feature, so the only state kept
 * here is the Features collection plus byte flags that track nullness. The collection can stay
 * null until the getter, readxml or entitytosdt creates it on first use. writexml and tojson skip
 * a null collection, whereas sdttoentity still publishes an empty list.
 */
package com.quarovo.quarovo.custom;

import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.util.List;

public final class SdtDefinition_Input extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	private static java.util.HashMap mapper = new java.util.HashMap();
	public SdtDefinition_Input( )
	{
		this(  new ModelContext(SdtDefinition_Input.class));
	}

	public SdtDefinition_Input( ModelContext context )
	{
		super( context, "SdtDefinition_Input");
	}

	public SdtDefinition_Input( int remoteHandle ,
			                    ModelContext context )
	{
		super( remoteHandle, context, "SdtDefinition_Input");
	}

	public String getJsonMap( String value )
	{
		return (String)mapper.get(value);
	}

	public void sdttoentity( IEntity generatedEntity )
	{
		// The list is built even when the collection is null, so the entity always gets a Features
		// property, which is empty in that case.
		IEntityList gxTv_SdtDefinition_Input_Features_inner = com.artech.base.services.AndroidContext.ApplicationContext.createEntityList();
		com.genexus.GXBaseCollection<SdtDefinition_Input_Feature> itemsgxTv_SdtDefinition_Input_Features = gxTv_SdtDefinition_Input_Features;
		if (itemsgxTv_SdtDefinition_Input_Features != null)
		{
			for (int idx = 0; idx < itemsgxTv_SdtDefinition_Input_Features.size(); idx++)
			{
				SdtDefinition_Input_Feature item = (SdtDefinition_Input_Feature)itemsgxTv_SdtDefinition_Input_Features.elementAt(idx);
				// Each child entity is created with this entity as parent and the new list as
				// container. The Feature then fills its own Name and Type, and only after that is
				// the child added to the list.
				IEntity gxTv_SdtDefinition_Input_Features_inner_inner = com.artech.base.services.AndroidContext.ApplicationContext.createEntity("quarovo.custom", "Definition.Input.Feature", generatedEntity, gxTv_SdtDefinition_Input_Features_inner);
				item.sdttoentity(gxTv_SdtDefinition_Input_Features_inner_inner);
				gxTv_SdtDefinition_Input_Features_inner.add(gxTv_SdtDefinition_Input_Features_inner_inner);
			}
		}
		generatedEntity.setProperty("Features", gxTv_SdtDefinition_Input_Features_inner);
	}

	public void entitytosdt( IEntity parent )
	{
		// The cast assumes Features holds entities. A missing property gives null, which leaves
		// the collection and its null flags untouched.
		List<IEntity> items = (List<IEntity>)parent.getProperty("Features");
		if (items != null)
		{
			// Goes through the getter, which creates the collection if needed and clears both null
			// flags. Items are appended to whatever the collection already holds, so loading the
			// same entity twice doubles the entries.
			com.genexus.GXBaseCollection<SdtDefinition_Input_Feature> itemsgxTv_SdtDefinition_Input_Features = getgxTv_SdtDefinition_Input_Features();
			for (int idx = 0; idx < items.size(); idx++)
			{
				IEntity item = items.get(idx);
				SdtDefinition_Input_Feature sdtItem = new SdtDefinition_Input_Feature();
				sdtItem.entitytosdt(item);
				itemsgxTv_SdtDefinition_Input_Features.add(sdtItem);
			}
		}
	}

	/**
	 * Reads child nodes until the reader is back at the closing tag of the element it started on.
	 * It returns the reader status, or the negated loop count at the first failure: a failed
	 * Features read in the third iteration gives -3 and ends the loop.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
			              String sName )
	{
		short readResult = 1;
		formatError = false;
		sTagName = oReader.getName();
		// When getIsSimple reports a simple element, no child is read and 1 is returned.
		if ( oReader.getIsSimple() == 0 )
		{
			readResult = oReader.read();
			nOutParmCount = (short)(0);
			/* node type 1 is an element node */
			while ( (GXutil.strcmp(oReader.getName(), sTagName)!=0 || oReader.getNodeType() == 1 ) && (readResult > 0) )
			{
				readOk = (short)(0);
				readElement = (boolean)(false);
				if ( GXutil.strcmp2(oReader.getLocalName(), "Features") )
				{
					if ( gxTv_SdtDefinition_Input_Features == null )
					{
						gxTv_SdtDefinition_Input_Features = new com.genexus.GXBaseCollection<SdtDefinition_Input_Feature>(SdtDefinition_Input_Feature.class, "Definition.Input.Feature", "QuaroVo", remoteHandle);
					}
					if ( oReader.getIsSimple() == 0 )
					{
						// readxmlcollection consumes the Feature children. The extra read below
						// runs only if the reader is still positioned on the Features node
						// afterwards.
						readResult = gxTv_SdtDefinition_Input_Features.readxmlcollection(oReader, "Features", "Feature");
					}
					readElement = (boolean)(true);
					if ( readResult > 0 )
					{
						readOk = (short)(1);
					}
					if ( GXutil.strcmp2(oReader.getLocalName(), "Features") )
					{
						readResult = oReader.read();
					}
				}
				// Any other node is skipped with a single read and counts as a success.
				if ( ! readElement )
				{
					readOk = (short)(1);
					readResult = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount+1);
				if ( ( readOk == 0 ) || ( formatError ) )
				{
					// Failure details are appended to the shared globals message instead of being
					// thrown.
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine();
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
					readResult = (short) (nOutParmCount * -1) ;
				}
			}
		}
		return readResult ;
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
			              String sName ,
			              String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
			              String sName ,
			              String sNamespace ,
			              boolean sIncludeState )
	{
		// An empty sName falls back to the element name Definition.Input.
		oWriter.writeStartElement(GXutil.strcmp("", sName)==0 ? "Definition.Input" : sName );
		// A namespace starting with the 10-character marker "[*:nosend]" writes no xmlns
		// attribute. The marker is stripped, so "[*:nosend]QuaroVo" leaves "QuaroVo" for the
		// comparison below.
		if ( GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len( sNamespace)-10);
		}
		// While the collection is null, no Features element is written, which leaves an empty
		// Definition.Input element.
		if ( gxTv_SdtDefinition_Input_Features != null )
		{
			String sNameSpace1 = "";
			// When this element is already in QuaroVo, the children get the marker so the
			// declaration is not repeated.
			if ( GXutil.strcmp(sNamespace, "QuaroVo") == 0 )
			{
				sNameSpace1 = "[*:nosend]QuaroVo";
			}
			else
			{
				sNameSpace1 = "QuaroVo";
			}
			gxTv_SdtDefinition_Input_Features.writexmlcollection(oWriter, "Features", sNameSpace1, "Feature", sNameSpace1);
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState, true);
	}

	public void tojson( boolean includeState ,
			            boolean includeNonInitialized )
	{
		if ( gxTv_SdtDefinition_Input_Features != null )
		{
			// Features is left out of the JSON entirely while the collection is null.
			AddObjectProperty("Features", gxTv_SdtDefinition_Input_Features, false, false);
		}
	}

	/**
	 * Creates an empty collection on first use, so callers never receive null. It also marks both
	 * the field and the whole object as non-null even if nothing is ever added.
	 */
	public com.genexus.GXBaseCollection<SdtDefinition_Input_Feature> getgxTv_SdtDefinition_Input_Features( )
	{
		if ( gxTv_SdtDefinition_Input_Features == null )
		{
			gxTv_SdtDefinition_Input_Features = new com.genexus.GXBaseCollection<SdtDefinition_Input_Feature>(SdtDefinition_Input_Feature.class, "Definition.Input.Feature", "QuaroVo", remoteHandle);
		}
		gxTv_SdtDefinition_Input_Features_N = (byte)(0);
		sdtIsNull = (byte)(0);
		return gxTv_SdtDefinition_Input_Features ;
	}

	public void setgxTv_SdtDefinition_Input_Features( com.genexus.GXBaseCollection<SdtDefinition_Input_Feature> value )
	{
		gxTv_SdtDefinition_Input_Features_N = (byte)(0);
		sdtIsNull = (byte)(0);
		gxTv_SdtDefinition_Input_Features = value;
	}

	/**
	 * Sets the field flag to 1 but leaves sdtIsNull as it was.
	 */
	public void setgxTv_SdtDefinition_Input_Features_SetNull( )
	{
		gxTv_SdtDefinition_Input_Features_N = (byte)(1);
		gxTv_SdtDefinition_Input_Features = null;
	}

	/**
	 * Checks only the reference and not the _N flag. Passing null to the setter therefore gives
	 * true here while getgxTv_SdtDefinition_Input_Features_N returns 0.
	 */
	public boolean getgxTv_SdtDefinition_Input_Features_IsNull( )
	{
		if ( gxTv_SdtDefinition_Input_Features == null )
		{
			return true ;
		}
		return false ;
	}

	public byte getgxTv_SdtDefinition_Input_Features_N( )
	{
		return gxTv_SdtDefinition_Input_Features_N ;
	}

	public void initialize( int context )
	{
		initialize();
	}

	/**
	 * Resets both null flags to 1 and clears the tag name, but keeps any existing collection
	 * reference.
	 */
	public void initialize( )
	{
		gxTv_SdtDefinition_Input_Features_N = (byte)(1);
		sdtIsNull = (byte)(1);
		sTagName = "";
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtDefinition_Input Clone( )
	{
		return (SdtDefinition_Input)(clone());
	}

	/**
	 * Holds 1 while Features is unset or set to null through SetNull, and 0 once the getter or
	 * setter has run.
	 */
	protected byte gxTv_SdtDefinition_Input_Features_N;
	/**
	 * Returned by isNull: 1 after initialize and 0 once the Features getter or setter runs.
	 */
	protected byte sdtIsNull;
	/**
	 * Counts readxml loop iterations and is used to build the negative error result.
	 */
	protected short nOutParmCount;
	protected short readOk;
	protected boolean readElement;
	protected boolean formatError;
	protected String sTagName;
	protected com.genexus.GXBaseCollection<SdtDefinition_Input_Feature> gxTv_SdtDefinition_Input_Features=null ;
}
