/*
 * Holds one collection of recognized text block items and converts it between entity, XML and JSON
 * forms. sdttoentity turns each block item, in order, into a child entity of a new list stored
 * under "blocks", and entitytosdt reads that property back into block items. readxml walks child
 * elements until the reader returns to the element it started on, and hands a "blocks" child to
 * the collection reader. writexml and tojson emit the collection only when it exists. The _N byte
 * and sdtIsNull mark null state: initialize sets both to 1, and the collection getter and setter
 * clear both to 0.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.genexus.GXBaseCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.util.HashMap;
import java.util.List;

/**
 * Result part of RecognizeText: the recognized text blocks, in reading order.
 */
public final class SdtRecognizeText_result extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtRecognizeText_result()
	{
		this(  new ModelContext(SdtRecognizeText_result.class));
	}

	public SdtRecognizeText_result( ModelContext context )
	{
		super( context, "SdtRecognizeText_result");
	}

	public SdtRecognizeText_result( int remoteHandle ,
						 ModelContext context )
	{
		super( remoteHandle, context, "SdtRecognizeText_result");
	}

	/**
	 * The mapper is private and never filled, so this returns null for any name.
	 */
	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}


	/**
	 * Sets "blocks" even when the collection is null, so the entity then holds an empty list
	 * rather than keeping whatever it had before.
	 */
	public void sdttoentity(IEntity nodeToUpdate)
	{
		IEntity itemEntity;
		IEntityList blocksList = AndroidContext.ApplicationContext.createEntityList();
		if (gxTv_SdtRecognizeText_result_Blocks != null)
		{
			int blocksCount = gxTv_SdtRecognizeText_result_Blocks.size();
			for (int i = 0; i < blocksCount; i++) {
				SdtRecognizeText_result_blocksItem sdt = gxTv_SdtRecognizeText_result_Blocks.elementAt(i);
				itemEntity = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "RecognizeText.result.blocksItem", nodeToUpdate, blocksList);
				// Each item's fields are filled before it is added to the list, so the list never
				// holds a half-filled entity.
				sdt.sdttoentity(itemEntity);
				blocksList.add(itemEntity);
			}
		}
		nodeToUpdate.setProperty("blocks", blocksList);
	}

	/**
	 * Appends to any blocks already held rather than replacing them, so a second call with the
	 * same entity adds the same items again; a missing "blocks" property leaves the collection as
	 * it was.
	 */
	public void entitytosdt(IEntity entity)
	{
		List<IEntity> blocksList = (List<IEntity>) entity.getProperty("blocks");
		if (blocksList != null)
		{
			// Going through the getter creates the collection if absent and clears both null
			// markers to 0.
			gxTv_SdtRecognizeText_result_Blocks = getgxTv_SdtRecognizeText_result_Blocks();
			for (IEntity i : blocksList) {
				SdtRecognizeText_result_blocksItem blocksItem = new SdtRecognizeText_result_blocksItem();
				blocksItem.entitytosdt(i);
				gxTv_SdtRecognizeText_result_Blocks.add(blocksItem);
			}
		}
	}

	/**
	 * Returns a positive value on success; when an element fails it appends to the shared SOAP
	 * error message and returns minus the number of elements handled so far, e.g. a failure on the
	 * third child gives -3, which also ends the loop.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
						 String sName )
	{
		short GXSoapError = 1;
		formatError = false ;
		sTagName = oReader.getName() ;
		// A self-closing element has no children, so the method returns 1 without reading further.
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read();
			nOutParmCount = 0 ;
			// Stops once the reader is on a node with the starting tag's name and a node type
			// other than 1, or once a read returns 0 or less.
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				if ( GXutil.strcmp2( oReader.getLocalName(), "blocks") )
				{
					// Created before the simple-element check, so even an empty self-closing
					// blocks element leaves a non-null, empty collection.
					if ( gxTv_SdtRecognizeText_result_Blocks == null )
					{
						gxTv_SdtRecognizeText_result_Blocks = new GXBaseCollection<SdtRecognizeText_result_blocksItem>( SdtRecognizeText_result_blocksItem.class, "RecognizeText.result.blocksItem", "QuaroVo",remoteHandle);
					}
					if ( oReader.getIsSimple() == 0 )
					{
						GXSoapError = gxTv_SdtRecognizeText_result_Blocks.readxmlcollection(oReader, "blocks", "blocksItem");
					}
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					// Steps past the closing blocks tag only if the collection reader left the
					// cursor on it.
					if ( GXutil.strcmp2( oReader.getLocalName(), "blocks") )
					{
						GXSoapError = oReader.read();
					}
				}
				// Any other child element is skipped with one read and still counts as read
				// successfully.
				if ( ! ( readElement ) )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				if ( ( readOk == 0 ) || ( formatError ) )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine( ) ;
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
					GXSoapError = (short)((-1*nOutParmCount) );
				}
			}
		}
		return GXSoapError ;
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNameSpace )
	{
		writexml(oWriter, sName, sNameSpace, true);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNameSpace ,
						  boolean sIncludeState )
	{
		String sNameSpace1;
		// An empty name falls back to the type's own element name.
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "RecognizeText.result";
		}
		oWriter.writeStartElement(sName);
		// A namespace starting with the ten-character "[*:nosend]" marker is not written as an
		// xmlns attribute; the marker is cut off and the rest is used for the children.
		if ( GXutil.strcmp( GXutil.left( sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			sNameSpace = GXutil.right( sNameSpace, GXutil.len( sNameSpace)-10) ;
		}
		if ( gxTv_SdtRecognizeText_result_Blocks != null )
		{
			sNameSpace1 = sNameSpace ;
			// When the namespace already equals the collection's own, it is passed on with the
			// marker so the nested writer won't repeat it; otherwise the plain namespace goes down
			// and can be emitted there.
			if ( GXutil.strcmp(sNameSpace, "QuaroVo") == 0 )
			{
				sNameSpace1 = "[*:nosend]QuaroVo" ;
			}
			else
			{
				sNameSpace1 = "QuaroVo" ;
			}
			gxTv_SdtRecognizeText_result_Blocks.writexmlcollection(oWriter, "blocks", sNameSpace1, "blocksItem", sNameSpace1);
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState, true) ;
	}

	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
		// A null collection writes no "blocks" key at all, whereas sdttoentity always writes a
		// list.
		if ( gxTv_SdtRecognizeText_result_Blocks != null )
		{
			AddObjectProperty("blocks", gxTv_SdtRecognizeText_result_Blocks, false, false);
		}
	}


	/**
	 * Created on first access, since the OCR wrap reads size() and elementAt() on it directly.
	 */
	public GXBaseCollection<SdtRecognizeText_result_blocksItem> getgxTv_SdtRecognizeText_result_Blocks( )
	{
		// Creating the collection here means this getter never returns null, and any access marks
		// both the field and the object as non-null.
		if ( gxTv_SdtRecognizeText_result_Blocks == null )
		{
			gxTv_SdtRecognizeText_result_Blocks = new GXBaseCollection<SdtRecognizeText_result_blocksItem>( SdtRecognizeText_result_blocksItem.class, "RecognizeText.result.blocksItem", "QuaroVo", remoteHandle);
		}
		gxTv_SdtRecognizeText_result_Blocks_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtRecognizeText_result_Blocks ;
	}

	public void setgxTv_SdtRecognizeText_result_Blocks( GXBaseCollection<SdtRecognizeText_result_blocksItem> value )
	{
		gxTv_SdtRecognizeText_result_Blocks_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtRecognizeText_result_Blocks = value;
	}

	/**
	 * Leaves sdtIsNull untouched, so the object can still report non-null after its only field is
	 * cleared.
	 */
	public void setgxTv_SdtRecognizeText_result_Blocks_SetNull( )
	{
		gxTv_SdtRecognizeText_result_Blocks_N = (byte)(1) ;
		gxTv_SdtRecognizeText_result_Blocks = (GXBaseCollection<SdtRecognizeText_result_blocksItem>)null ;
	}

	/**
	 * Looks only at the reference, not at the _N marker, so the two can disagree: passing null to
	 * the setter leaves _N at 0 while this returns true.
	 */
	public boolean getgxTv_SdtRecognizeText_result_Blocks_IsNull( )
	{
		if ( gxTv_SdtRecognizeText_result_Blocks == null )
		{
			return true ;
		}
		return false ;
	}

	public byte getgxTv_SdtRecognizeText_result_Blocks_N( )
	{
		return gxTv_SdtRecognizeText_result_Blocks_N ;
	}



	/**
	 * The handle argument is not used; the remote handle given to the constructor stays in effect.
	 */
	public void initialize( int remoteHandle )
	{
		initialize();
	}


	public void initialize( )
	{
		sdtIsNull = (byte)(1) ;
		gxTv_SdtRecognizeText_result_Blocks_N = (byte)(1) ;
		sTagName = "" ;
		return  ;
	}



	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtRecognizeText_result Clone( )
	{
		return (SdtRecognizeText_result)(clone()) ;
	}



	protected byte gxTv_SdtRecognizeText_result_Blocks_N;
	protected byte sdtIsNull ;
	protected short readOk;
	protected short nOutParmCount ;
	protected GXBaseCollection<SdtRecognizeText_result_blocksItem> gxTv_SdtRecognizeText_result_Blocks=null ;
	protected String sTagName ;
	protected boolean formatError ;
	protected boolean readElement ;

	private static HashMap mapper = new HashMap();
}
