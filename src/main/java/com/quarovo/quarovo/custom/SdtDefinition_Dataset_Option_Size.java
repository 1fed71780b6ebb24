/*
 * Holds the Size part of a dataset option as two BigDecimal fields, Training and Testing, and
 * converts them to and from an IEntity, XML and JSON. SdtDefinition_Dataset_Option creates it and
 * calls these methods through its own conversions. Each value has an _N flag (1 unset, 0 set) that
 * tojson checks, and sdtIsNull stays 1 after initialize until a setter runs. readxml and writexml
 * handle Training and then Testing with the same namespace rules as the enclosing option.
 */
package com.quarovo.quarovo.custom;

import com.artech.base.services.IEntity;
import com.genexus.DecimalUtil;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.util.HashMap;

public final class SdtDefinition_Dataset_Option_Size extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtDefinition_Dataset_Option_Size( )
	{
	   this( new ModelContext( SdtDefinition_Dataset_Option_Size.class ));
	}

	public SdtDefinition_Dataset_Option_Size( ModelContext context )
	{
	   super( context, "SdtDefinition_Dataset_Option_Size");
	}

	public SdtDefinition_Dataset_Option_Size( int remoteHandle ,
			ModelContext context )
	{
	   super( remoteHandle, context, "SdtDefinition_Dataset_Option_Size");
	}


	public String getJsonMap( String value )
	{
	  return (String)mapper.get(value) ;
	}

	public void sdttoentity( IEntity entity )
	{
	   // Both values are formatted at width 5 with three decimals and trimmed, so 0.8 becomes
	   // "0.800".
	   entity.setProperty("Training", GXutil.trim( GXutil.str(gxTv_SdtDefinition_Dataset_Option_Size_Training, 5, 3) ));
	   entity.setProperty("Testing", GXutil.trim( GXutil.str(gxTv_SdtDefinition_Dataset_Option_Size_Testing, 5, 3) ));

	}

	public void entitytosdt( IEntity entity )
	{

	   // Both setters always run, so both fields are marked set after this whatever the entity
	   // holds.
	   setgxTv_SdtDefinition_Dataset_Option_Size_Training( DecimalUtil.stringToDec( entity.optStringProperty("Training") ) );
	   setgxTv_SdtDefinition_Dataset_Option_Size_Testing( DecimalUtil.stringToDec( entity.optStringProperty("Testing") ) );

	}

	/**
	 * Same contract as the enclosing option's readxml. Decimals are parsed with stringToDec, which
	 * does not touch formatError, so a pass can fail here only through readOk.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
			String sName )
	{
	   formatError = false;
	   sTagName = oReader.getName();
	   short readResult = 1;
	   if ( oReader.getIsSimple() == 0 )
	   {
	      readResult = oReader.read();
	      nOutParmCount = 0;
	      // Read child elements until the closing tag of this element
	      while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( readResult > 0 ) )
	      {
	         readOk = (short)(0);
	         readElement = false;
	         // Like the option's reader, these checks are sequential, so Testing can be handled in
	         // the same pass right after Training's read.
	         if ( GXutil.strcmp2(oReader.getLocalName(), "Training") )
	         {
	            setgxTv_SdtDefinition_Dataset_Option_Size_Training( DecimalUtil.stringToDec( oReader.getValue() ) );
	            readElement = true;
	            if ( readResult > 0 )
	            {
	               readOk = (short)(1);
	            }
	            readResult = oReader.read();
	         }
	         if ( GXutil.strcmp2(oReader.getLocalName(), "Testing") )
	         {
	            setgxTv_SdtDefinition_Dataset_Option_Size_Testing( DecimalUtil.stringToDec( oReader.getValue() ) );
	            readElement = true;
	            if ( readResult > 0 )
	            {
	               readOk = (short)(1);
	            }
	            readResult = oReader.read();
	         }
	         // Unknown child elements are skipped with one read and treated as read correctly.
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
	            // A failure in pass n returns -n, and the enclosing option's reader then counts
	            // this Size read as failed.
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
	   // An empty name falls back to the qualified type name; the option always passes "Size".
	   if ( GXutil.strcmp("", sName) == 0 )
	   {
	      sName = "Definition.Dataset.Option.Size";
	   }
	   oWriter.writeStartElement(sName);
	   // A "[*:nosend]" prefix, as the option passes when it is already in QuaroVo, suppresses the
	   // xmlns attribute and is stripped, leaving "QuaroVo".
	   if ( GXutil.strcmp(GXutil.left( sNameSpace, 10), "[*:nosend]") != 0 )
	   {
	      oWriter.writeAttribute("xmlns", sNameSpace);
	   }
	   else
	   {
	      sNameSpace = GXutil.right( sNameSpace, GXutil.len( sNameSpace) - 10);
	   }
	   // Values are written with three decimals through strNoRound and trimmed.
	   oWriter.writeElement("Training", GXutil.trim( GXutil.strNoRound( gxTv_SdtDefinition_Dataset_Option_Size_Training, 5, 3)));
	   // The child declares xmlns="QuaroVo" only when the enclosing namespace differs.
	   if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
	   {
	      oWriter.writeAttribute("xmlns", "QuaroVo");
	   }
	   oWriter.writeElement("Testing", GXutil.trim( GXutil.strNoRound( gxTv_SdtDefinition_Dataset_Option_Size_Testing, 5, 3)));
	   if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
	   {
	      oWriter.writeAttribute("xmlns", "QuaroVo");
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

	/**
	 * A field appears only when its _N flag is not 1, so a freshly initialized Size produces no
	 * properties.
	 */
	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
	   if ( gxTv_SdtDefinition_Dataset_Option_Size_Training_N != 1 )
	   {
	      AddObjectProperty("Training", gxTv_SdtDefinition_Dataset_Option_Size_Training, false,false);
	   }
	   if ( gxTv_SdtDefinition_Dataset_Option_Size_Testing_N != 1 )
	   {
	      AddObjectProperty("Testing", gxTv_SdtDefinition_Dataset_Option_Size_Testing, false,false);
	   }
	}

	/**
	 * Get Property Training
	 * @return java.math.BigDecimal
	 */
	public java.math.BigDecimal getgxTv_SdtDefinition_Dataset_Option_Size_Training( )
	{
	   return gxTv_SdtDefinition_Dataset_Option_Size_Training ;
	}

	public void setgxTv_SdtDefinition_Dataset_Option_Size_Training( java.math.BigDecimal value )
	{
	   gxTv_SdtDefinition_Dataset_Option_Size_Training_N = (byte)(0);
	   sdtIsNull = (byte)(0);
	   gxTv_SdtDefinition_Dataset_Option_Size_Training = value;

	}

	public byte getgxTv_SdtDefinition_Dataset_Option_Size_Training_N( )
	{
	   return gxTv_SdtDefinition_Dataset_Option_Size_Training_N ;
	}

	/**
	 * Get Property Testing
	 * @return java.math.BigDecimal
	 */
	public java.math.BigDecimal getgxTv_SdtDefinition_Dataset_Option_Size_Testing( )
	{
	   return gxTv_SdtDefinition_Dataset_Option_Size_Testing ;
	}

	public void setgxTv_SdtDefinition_Dataset_Option_Size_Testing( java.math.BigDecimal value )
	{
	   gxTv_SdtDefinition_Dataset_Option_Size_Testing_N = (byte)(0);
	   sdtIsNull = (byte)(0);
	   gxTv_SdtDefinition_Dataset_Option_Size_Testing = value;

	}

	public byte getgxTv_SdtDefinition_Dataset_Option_Size_Testing_N( )
	{
	   return gxTv_SdtDefinition_Dataset_Option_Size_Testing_N ;
	}

	public void 
	initialize(int remoteHandle )
	{
	         initialize();

	}
	/**
	 * Unlike the enclosing option, this resets the values themselves to zero as well as marking
	 * them unset.
	 */
	public void initialize( )
	{
	   gxTv_SdtDefinition_Dataset_Option_Size_Training = DecimalUtil.ZERO;
	   gxTv_SdtDefinition_Dataset_Option_Size_Training_N = (byte)(1);
	   sdtIsNull = (byte)(1);
	   gxTv_SdtDefinition_Dataset_Option_Size_Testing = DecimalUtil.ZERO;
	   gxTv_SdtDefinition_Dataset_Option_Size_Testing_N = (byte)(1);
	   sTagName = "";
	}

	public byte isNull( )
	{
	    return sdtIsNull ;
	}

	public SdtDefinition_Dataset_Option_Size Clone( )
	{
	   return (SdtDefinition_Dataset_Option_Size)(clone());
	}

	/**
	 * _N flags use 1 for unset and 0 for set.
	 */
	protected byte gxTv_SdtDefinition_Dataset_Option_Size_Training_N ;
	protected byte gxTv_SdtDefinition_Dataset_Option_Size_Testing_N ;
	protected byte sdtIsNull ;
	protected short nOutParmCount ;
	protected short readOk ;
	protected String sTagName ;
	protected boolean readElement ;
	protected boolean formatError ;
	protected java.math.BigDecimal gxTv_SdtDefinition_Dataset_Option_Size_Training ;
	protected java.math.BigDecimal gxTv_SdtDefinition_Dataset_Option_Size_Testing ;
	/**
	 * Created empty and never filled here, so getJsonMap returns null for every key.
	 */
	private static HashMap  mapper ;
	static
	{
	      mapper = new HashMap();
	}
}
