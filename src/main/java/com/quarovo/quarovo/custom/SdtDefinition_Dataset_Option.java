/*
 * Holds one dataset option, made of a short Batch, a byte Seed and a nested
 * SdtDefinition_Dataset_Option_Size. It converts that option to and from an IEntity property bag,
 * XML and JSON. Each scalar has a companion _N flag: initialize sets it to 1 (unset), setters set
 * it to 0, and tojson leaves out fields still at 1. readxml walks child elements up to this
 * element's closing tag and hands Size to the nested type's readxml, while writexml emits Batch,
 * Size and Seed in that order. sdtIsNull stays 1 after initialize until a setter or the Size
 * getter runs.
 */
package com.quarovo.quarovo.custom;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.util.HashMap;

public final class SdtDefinition_Dataset_Option extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtDefinition_Dataset_Option( )
	{
	   this( new ModelContext( SdtDefinition_Dataset_Option.class ));
	}

	public SdtDefinition_Dataset_Option( ModelContext context )
	{
	   super( context, "SdtDefinition_Dataset_Option");
	}

	public SdtDefinition_Dataset_Option( int remoteHandle ,
			ModelContext context )
	{
	   super( remoteHandle, context, "SdtDefinition_Dataset_Option");
	}


	/**
	 * Looks the key up in the static mapper, which this class creates empty and never fills, so
	 * every key yields null.
	 */
	public String getJsonMap( String value )
	{
	  return (String)mapper.get(value) ;
	}

	public void sdttoentity( IEntity entity )
	{
	   // Batch is formatted at width 4 with no decimals and then trimmed, so 32 becomes "32".
	   entity.setProperty("Batch", GXutil.trim( GXutil.str(gxTv_SdtDefinition_Dataset_Option_Batch, 4, 0) ));

	   // A child entity is created and attached even when Size is null, so the entity always
	   // carries a Size property, left empty in that case.
	   IEntity subSize = AndroidContext.ApplicationContext.createEntity("quarovo.custom", "Definition.Dataset.Option.Size", entity);

	   if ( gxTv_SdtDefinition_Dataset_Option_Size != null )
	      gxTv_SdtDefinition_Dataset_Option_Size.sdttoentity(subSize);

	   entity.setProperty("Size", subSize);
	   // Seed uses width 2 with no decimals, matching its byte range for two-digit values.
	   entity.setProperty("Seed", GXutil.trim( GXutil.str(gxTv_SdtDefinition_Dataset_Option_Seed, 2, 0) ));

	}

	public void entitytosdt( IEntity entity )
	{

	   // The setter is always called, so Batch is marked set after this even if the property is
	   // missing; the long from lval is narrowed to short, so values outside -32768..32767 wrap.
	   setgxTv_SdtDefinition_Dataset_Option_Batch( (short)(GXutil.lval( entity.optStringProperty("Batch"))) );

	   IEntity subSize = (IEntity) entity.getProperty("Size");

	   // Size is only touched when the entity has one; an existing Size object is reused and
	   // overwritten rather than replaced.
	   if ( subSize != null )
	   {
	      if ( gxTv_SdtDefinition_Dataset_Option_Size == null )
	         gxTv_SdtDefinition_Dataset_Option_Size = new SdtDefinition_Dataset_Option_Size(remoteHandle, context);

	      gxTv_SdtDefinition_Dataset_Option_Size.entitytosdt(subSize);

	   }

	   // The cast to byte wraps values outside -128..127, so 200 becomes -56.
	   setgxTv_SdtDefinition_Dataset_Option_Seed( (byte)(GXutil.lval( entity.optStringProperty("Seed"))) );

	}

	/**
	 * Expects the reader on this element's start tag. Returns a positive value on success, the
	 * reader's own result at end of input, or minus the pass count when a child fails.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
			String sName )
	{
	   formatError = false;
	   sTagName = oReader.getName();
	   short readResult = 1;
	   // When the reader reports the element as simple, nothing is read and 1 is returned with all
	   // fields unchanged.
	   if ( oReader.getIsSimple() == 0 )
	   {
	      readResult = oReader.read();
	      nOutParmCount = 0;
	      // Read child elements until the closing tag of this element
	      while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( readResult > 0 ) )
	      {
	         readOk = (short)(0);
	         readElement = false;
	         if ( GXutil.strcmp2(oReader.getLocalName(), "Batch") )
	         {
	            setgxTv_SdtDefinition_Dataset_Option_Batch( (short)(getnumericvalue( oReader.getValue())) );
	            readElement = true;
	            if ( readResult > 0 )
	            {
	               readOk = (short)(1);
	            }
	            readResult = oReader.read();
	         }
	         // These checks are not else-if: after Batch's read the reader may already sit on
	         // Size, and Size is then handled in the same pass.
	         if ( GXutil.strcmp2(oReader.getLocalName(), "Size") )
	         {
	            if ( gxTv_SdtDefinition_Dataset_Option_Size == null )
	            {
	               gxTv_SdtDefinition_Dataset_Option_Size = new SdtDefinition_Dataset_Option_Size (remoteHandle, context);
	            }
	            // The nested readxml consumes Size's children up to its own closing tag; the read
	            // after it moves past that tag.
	            short sizeReadResult = gxTv_SdtDefinition_Dataset_Option_Size.readxml( oReader, "Size");
	            readElement = true;
	            if ( sizeReadResult > 0 )
	            {
	               readOk = (short)(1);
	            }
	            readResult = oReader.read();
	         }
	         if ( GXutil.strcmp2(oReader.getLocalName(), "Seed") )
	         {
	            setgxTv_SdtDefinition_Dataset_Option_Seed( (byte)(getnumericvalue( oReader.getValue())) );
	            readElement = true;
	            if ( readResult > 0 )
	            {
	               readOk = (short)(1);
	            }
	            readResult = oReader.read();
	         }
	         // An unrecognized element is skipped with a single read and still counts as read
	         // correctly.
	         if ( ! readElement )
	         {
	            readOk = (short)(1);
	            readResult = oReader.read();
	         }
	         nOutParmCount = (short)(nOutParmCount+1);
	         if ( ( readOk == 0 ) || formatError )
	         {
	            context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine( );
	            context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
	            // nOutParmCount counts loop passes, so a failure in the third pass returns -3, and
	            // the non-positive result also ends the loop.
	            readResult = (short)(nOutParmCount * -1);
	         }
	      }
	   }
	   return readResult ;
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
	   String sNameSpace2 = "";
	   // An empty name falls back to the type's qualified name as the element tag.
	   if ( GXutil.strcmp("", sName) == 0 )
	   {
	      sName = "Definition.Dataset.Option";
	   }
	   oWriter.writeStartElement(sName);
	   // A namespace starting with the 10-character "[*:nosend]" writes no xmlns attribute and has
	   // the prefix removed, so "[*:nosend]QuaroVo" becomes "QuaroVo".
	   if ( GXutil.strcmp(GXutil.left( sNameSpace, 10), "[*:nosend]") != 0 )
	   {
	      oWriter.writeAttribute("xmlns", sNameSpace);
	   }
	   else
	   {
	      sNameSpace = GXutil.right( sNameSpace, GXutil.len( sNameSpace) - 10);
	   }
	   oWriter.writeElement("Batch", GXutil.trim( GXutil.str( gxTv_SdtDefinition_Dataset_Option_Batch, 4, 0)));
	   // Each child declares xmlns="QuaroVo" only when the enclosing namespace differs.
	   if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
	   {
	      oWriter.writeAttribute("xmlns", "QuaroVo");
	   }
	   if ( gxTv_SdtDefinition_Dataset_Option_Size != null )
	   {
	      // When this element is already in QuaroVo, Size gets the nosend prefix so it does not
	      // repeat the declaration.
	      sNameSpace2 = sNameSpace;
	      if ( GXutil.strcmp(sNameSpace2, "QuaroVo") == 0 )
	      {
	         sNameSpace2 = "[*:nosend]QuaroVo";
	      }
	      else
	      {
	         sNameSpace2 = "QuaroVo";
	      }
	      gxTv_SdtDefinition_Dataset_Option_Size.writexml(oWriter, "Size", sNameSpace2);
	   }
	   oWriter.writeElement("Seed", GXutil.trim( GXutil.str( gxTv_SdtDefinition_Dataset_Option_Seed, 2, 0)));
	   // Seed follows the same namespace rule as Batch.
	   if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
	   {
	      oWriter.writeAttribute("xmlns", "QuaroVo");
	   }
	   oWriter.writeEndElement();
	}

	/**
	 * Records a non-numeric value in formatError but still returns lval's result; the flag stays
	 * set until the next readxml resets it, and that readxml fails the pass.
	 */
	public long getnumericvalue( String value )
	{
	   if ( GXutil.notNumeric( value) )
	   {
	      formatError = true;
	   }
	   return GXutil.lval( value) ;
	}

	public void tojson( )
	{
	   tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
	   tojson( includeState, true) ;
	}

	/**
	 * Batch and Seed are emitted only when their _N flag is not 1, so after initialize with no
	 * setter calls both are omitted. Size is emitted whenever the object exists, whatever its
	 * flag.
	 */
	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
	   if ( gxTv_SdtDefinition_Dataset_Option_Batch_N != 1 )
	   {
	      AddObjectProperty("Batch", gxTv_SdtDefinition_Dataset_Option_Batch, false,false);
	   }
	   if ( gxTv_SdtDefinition_Dataset_Option_Size != null )
	   {
	      AddObjectProperty("Size", gxTv_SdtDefinition_Dataset_Option_Size, false,false);
	   }
	   if ( gxTv_SdtDefinition_Dataset_Option_Seed_N != 1 )
	   {
	      AddObjectProperty("Seed", gxTv_SdtDefinition_Dataset_Option_Seed, false,false);
	   }
	}

	/**
	 * Get Property Batch
	 * @return Short
	 */
	public short getgxTv_SdtDefinition_Dataset_Option_Batch( )
	{
	   return gxTv_SdtDefinition_Dataset_Option_Batch ;
	}

	public void setgxTv_SdtDefinition_Dataset_Option_Batch( short value )
	{
	   gxTv_SdtDefinition_Dataset_Option_Batch_N = (byte)(0);
	   sdtIsNull = (byte)(0);
	   gxTv_SdtDefinition_Dataset_Option_Batch = value;

	}

	public byte getgxTv_SdtDefinition_Dataset_Option_Batch_N( )
	{
	   return gxTv_SdtDefinition_Dataset_Option_Batch_N ;
	}

	/**
	 * Get Property Size
	 * @return SdtDefinition_Dataset_Option_Size
	 */
	public SdtDefinition_Dataset_Option_Size getgxTv_SdtDefinition_Dataset_Option_Size( )
	{
	   // Creates Size lazily and marks both Size and the record as set, so merely reading Size
	   // makes isNull return 0 and puts Size into tojson output.
	   if ( gxTv_SdtDefinition_Dataset_Option_Size == null )
	   {
	      gxTv_SdtDefinition_Dataset_Option_Size = new SdtDefinition_Dataset_Option_Size(remoteHandle, context);
	   }
	   gxTv_SdtDefinition_Dataset_Option_Size_N = (byte)(0);
	   sdtIsNull = (byte)(0);
	   return gxTv_SdtDefinition_Dataset_Option_Size ;
	}

	public void setgxTv_SdtDefinition_Dataset_Option_Size( SdtDefinition_Dataset_Option_Size value )
	{
	   gxTv_SdtDefinition_Dataset_Option_Size_N = (byte)(0);
	   sdtIsNull = (byte)(0);
	   gxTv_SdtDefinition_Dataset_Option_Size = value;

	}

	/**
	 * Clears the object and its flag but leaves sdtIsNull as it was.
	 */
	public void setgxTv_SdtDefinition_Dataset_Option_Size_SetNull( )
	{
	   gxTv_SdtDefinition_Dataset_Option_Size_N = (byte)(1);
	   gxTv_SdtDefinition_Dataset_Option_Size = (SdtDefinition_Dataset_Option_Size)null;
	}

	/**
	 * Looks only at the object reference, not at the _N flag.
	 */
	public boolean getgxTv_SdtDefinition_Dataset_Option_Size_IsNull( )
	{
	   if ( gxTv_SdtDefinition_Dataset_Option_Size == null )
	   {
	      return true ;
	   }
	   return false ;
	}

	public byte getgxTv_SdtDefinition_Dataset_Option_Size_N( )
	{
	   return gxTv_SdtDefinition_Dataset_Option_Size_N ;
	}

	/**
	 * Get Property Seed
	 * @return Byte
	 */
	public byte getgxTv_SdtDefinition_Dataset_Option_Seed( )
	{
	   return gxTv_SdtDefinition_Dataset_Option_Seed ;
	}

	public void setgxTv_SdtDefinition_Dataset_Option_Seed( byte value )
	{
	   gxTv_SdtDefinition_Dataset_Option_Seed_N = (byte)(0);
	   sdtIsNull = (byte)(0);
	   gxTv_SdtDefinition_Dataset_Option_Seed = value;

	}

	public byte getgxTv_SdtDefinition_Dataset_Option_Seed_N( )
	{
	   return gxTv_SdtDefinition_Dataset_Option_Seed_N ;
	}

	public void 
	initialize(int remoteHandle )
	{
	         initialize();

	}
	/**
	 * Marks every field unset but keeps the current Batch and Seed values and the Size object.
	 */
	public void initialize( )
	{
	   gxTv_SdtDefinition_Dataset_Option_Batch_N = (byte)(1);
	   sdtIsNull = (byte)(1);
	   gxTv_SdtDefinition_Dataset_Option_Size_N = (byte)(1);
	   gxTv_SdtDefinition_Dataset_Option_Seed_N = (byte)(1);
	   sTagName = "";
	}

	public byte isNull( )
	{
	    return sdtIsNull ;
	}

	public SdtDefinition_Dataset_Option Clone( )
	{
	   return (SdtDefinition_Dataset_Option)(clone());
	}

	protected short gxTv_SdtDefinition_Dataset_Option_Batch ;
	/**
	 * _N flags use 1 for unset and 0 for set.
	 */
	protected byte gxTv_SdtDefinition_Dataset_Option_Batch_N ;
	protected byte gxTv_SdtDefinition_Dataset_Option_Seed ;
	protected byte gxTv_SdtDefinition_Dataset_Option_Seed_N ;
	protected byte gxTv_SdtDefinition_Dataset_Option_Size_N ;
	protected byte sdtIsNull ;
	/**
	 * The counters and flags from here through formatError are scratch state for readxml, reset at
	 * the start of each call or of each pass.
	 */
	protected short nOutParmCount ;
	protected short readOk ;
	protected String sTagName ;
	protected boolean readElement ;
	protected boolean formatError ;
	protected SdtDefinition_Dataset_Option_Size gxTv_SdtDefinition_Dataset_Option_Size=null ;
	private static HashMap  mapper ;
	static
	{
	      mapper = new HashMap();
	}
}
