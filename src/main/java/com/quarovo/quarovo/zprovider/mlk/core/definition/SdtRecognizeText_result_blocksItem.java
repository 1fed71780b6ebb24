/*
 * Holds one recognition result item: a text string, a decimal confidence, an optional nested
 * bounding-box object and an optional string collection of languages. It converts that data among
 * a platform IEntity (sdttoentity/entitytosdt), XML (readxml/writexml) and JSON (tojson through
 * AddObjectProperty). The nested bounding box handles each conversion in its own class and
 * receives the same remoteHandle and context. initialize sets sdtIsNull to 1, and the value
 * setters and lazy getters clear it, so isNull shows whether a member was assigned. readxml
 * reports failure through its returned short and by appending to the shared
 * context.globals.sSOAPErrMsg.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.genexus.DecimalUtil;
import com.genexus.GXSimpleCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public final  class SdtRecognizeText_result_blocksItem extends GXXMLSerializable  implements Cloneable, Serializable {
	/**
	 * Static, so one map is shared by every instance; getJsonMap reads it.
	 */
	private static HashMap mapper = new HashMap();
	protected String gxTv_SdtRecognizeText_result_blocksItem_Text;
	/**
	 * 1 after initialize, 0 once a value setter or a lazy getter runs; readxml assigns fields
	 * directly and leaves it unchanged.
	 */
	protected  byte sdtIsNull ;
	protected BigDecimal gxTv_SdtRecognizeText_result_blocksItem_Confidence;
	protected GXSimpleCollection<String> gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages = null;
	protected SdtRecognizeText_result_blocksItem_boundingBox gxTv_SdtRecognizeText_result_blocksItem_Boundingbox = null;
	/**
	 * 1 after initialize or Boundingbox_SetNull, 0 after the bounding-box getter or setter;
	 * Boundingbox_IsNull checks the reference, not this flag.
	 */
	protected byte gxTv_SdtRecognizeText_result_blocksItem_Boundingbox_N;
	
	
	
	public SdtRecognizeText_result_blocksItem(){
		this (new ModelContext(SdtRecognizeText_result_blocksItem.class));
	}
	
	public SdtRecognizeText_result_blocksItem( ModelContext context){
		super( context, "SdtRecognizeText_result_blocksItem");
	}
	
	public SdtRecognizeText_result_blocksItem( int remoteHandle, ModelContext context){
		super( remoteHandle, context, "SdtRecognizeText_result_blocksItem");
}
	
	
	/**
	 * A key with no entry in the map yields null, because that is what HashMap.get returns.
	 */
	public String getJsonMap(String val){
		return (String) mapper.get(val);
}
	
	public void sdttoentity(IEntity entity){
		entity.setProperty("text" , GXutil.trim( this.gxTv_SdtRecognizeText_result_blocksItem_Text 	 )	);
		// The decimal is formatted with length 10 and 5 decimals and then trimmed, so the entity
		// carries the confidence as text.
		entity.setProperty("confidence" , GXutil.trim( GXutil.str( this.gxTv_SdtRecognizeText_result_blocksItem_Confidence, 10, 5) )	);
		IEntity toEntity;
		// The child entity is created even when there is no bounding box, so "boundingBox" is
		// always set, possibly to an empty entity.
		toEntity = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "RecognizeText.result.blocksItem.boundingBox", entity);
		if(gxTv_SdtRecognizeText_result_blocksItem_Boundingbox != null)
			gxTv_SdtRecognizeText_result_blocksItem_Boundingbox.sdttoentity(toEntity);
		entity.setProperty("boundingBox", toEntity);
		// Languages travel as one JSON string and are written only when the collection exists.
		if(gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages != null)
			entity.setProperty("recognizedLanguages" , gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages.toJSonString() );
	}
	/**
	 * Text and confidence are always overwritten through the setters, which also clears sdtIsNull.
	 * An existing bounding box is reused and filled in place rather than replaced.
	 */
	public void entitytosdt(IEntity entity){
		
		setgxTv_SdtRecognizeText_result_blocksItem_Text( entity.optStringProperty("text") );
		setgxTv_SdtRecognizeText_result_blocksItem_Confidence( DecimalUtil.stringToDec( entity.optStringProperty("confidence")) );
		
		IEntity boundingBoxEntity;
		boundingBoxEntity = ((IEntity) entity.getProperty("boundingBox"));
		if (boundingBoxEntity != null) {
			if(gxTv_SdtRecognizeText_result_blocksItem_Boundingbox == null)
				gxTv_SdtRecognizeText_result_blocksItem_Boundingbox = new SdtRecognizeText_result_blocksItem_boundingBox(remoteHandle, context);
			gxTv_SdtRecognizeText_result_blocksItem_Boundingbox.entitytosdt(boundingBoxEntity);
		}
		// The collection is replaced only when the entity carries a non-empty string; otherwise
		// the current languages are kept. The getter creates the collection when it is missing.
		if(!entity.optStringProperty("recognizedLanguages").isEmpty()){
			gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages = getgxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages();
			gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages.fromJSonString(entity.optStringProperty("recognizedLanguages"));
		}

	}
	
	/**
	 * Parser scratch state stored on the instance during readxml; sTagName keeps the opening tag
	 * name so the loop knows where this element ends.
	 */
	protected short readOk;
	protected boolean readElement;
	protected boolean formatError;
	protected short nOutParmCount;
	protected String sTagName;
	
	/**
	 * Returns a positive value on success. On the first failed element it returns minus the number
	 * of elements processed so far; for example, a failure on the third child gives nOutParmCount
	 * 3 and a return of -3, which also ends the loop.
	 */
	public short readxml(XMLReader oReader, String sName){
		short GXSoapError = (short)(1);
		formatError = false ;
		sTagName = oReader.getName() ;
		// For an element with no content the loop is skipped and 1 is returned.
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read() ;
			nOutParmCount = (short)(0) ;
			// Loops until the reader reaches a node with the opening tag's name whose node type is
			// not 1, or until an error makes GXSoapError non-positive.
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				// Each branch tests the local name after the previous branch may have advanced the
				// reader, so text, confidence, boundingBox and recognizedLanguages can all be
				// consumed in one pass when they appear in that order.
				if ( ( GXutil.strcmp2(oReader.getLocalName(), "text") ) )
				{
					gxTv_SdtRecognizeText_result_blocksItem_Text = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				if ( ( GXutil.strcmp2(oReader.getLocalName(), "confidence") ) )
				{
					gxTv_SdtRecognizeText_result_blocksItem_Confidence = DecimalUtil.stringToDec( oReader.getValue()) ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				if ( ( GXutil.strcmp2(oReader.getLocalName(), "boundingBox") ) )
				{
					if ( (gxTv_SdtRecognizeText_result_blocksItem_Boundingbox == null) )
					{
						gxTv_SdtRecognizeText_result_blocksItem_Boundingbox = new SdtRecognizeText_result_blocksItem_boundingBox (remoteHandle, context);
					}
					// The child reads its own subtree; the read() that follows moves past it.
					GXSoapError = gxTv_SdtRecognizeText_result_blocksItem_Boundingbox.readxml(oReader, "boundingBox");
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				if ( ( GXutil.strcmp2(oReader.getLocalName(), "recognizedLanguages") ) )
				{
					if ( (gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages == null) )
					{
						gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages = new GXSimpleCollection<String>(String.class, "internal", "");
					}
					// The collection is read only for a non-empty element, so an empty element
					// leaves the collection created but empty.
					if ( oReader.getIsSimple() == 0 )
					{
						GXSoapError = gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages.readxmlcollection(oReader, "recognizedLanguages", "Item") ;
					}
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					// The reader is advanced only if it still sits on the recognizedLanguages
					// node, so nothing is skipped when the collection reader has already moved on.
					if ( ( GXutil.strcmp2(oReader.getLocalName(), "recognizedLanguages") ) )
					{
						GXSoapError = oReader.read() ;
					}
				}
				// Unknown elements are stepped over with a single read and count as read
				// successfully.
				if (!readElement)
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				if ( ( readOk == 0 ) || ( formatError ) )
				{
					// Appends to the message shared through context.globals, so errors from nested
					// reads add up instead of overwriting each other.
					context.globals.sSOAPErrMsg = context.globals.sSOAPErrMsg + "Error reading " + sTagName + GXutil.newLine( ) ;
					context.globals.sSOAPErrMsg = context.globals.sSOAPErrMsg + "Message: " + oReader.readRawXML() ;
					GXSoapError = (short)(nOutParmCount*-1) ;
				}
			}
		}
		return GXSoapError ;
	}
	
	public void writexml(XMLWriter oWriter, String name, String sNamespace)
	{
		writexml(oWriter, name, sNamespace, true);
	}
	public void writexml(XMLWriter oWriter, String name, String sNamespace, boolean sIncludeState)
	{
		// An empty name falls back to the default element name.
		oWriter.writeStartElement(GXutil.strcmp("", name)==0 ? "RecognizeText.result.blocksItem" :  name);
		// A "[*:nosend]" prefix means the namespace is already declared by the parent element
		if ( GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			// Strips the 10-character marker so later comparisons use the bare namespace; for
			// example, "[*:nosend]QuaroVo" becomes "QuaroVo".
			sNamespace = GXutil.right( sNamespace, GXutil.len( sNamespace)-10) ;
		}
		oWriter.writeElement("text", gxTv_SdtRecognizeText_result_blocksItem_Text);
		// When the active namespace is not QuaroVo, an xmlns attribute naming QuaroVo is written
		// after each simple element.
		if ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("confidence", GXutil.trim( GXutil.strNoRound( gxTv_SdtRecognizeText_result_blocksItem_Confidence, 10, 5)));
		if ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		if ( (gxTv_SdtRecognizeText_result_blocksItem_Boundingbox != null) )
		{
			// If the child shares this namespace it gets the marker prefix, so it does not declare
			// xmlns again. Members that are null are left out of the XML.
			String auxNS = "QuaroVo";
			if ( GXutil.strcmp(sNamespace, auxNS) == 0 )
			{
				auxNS = "[*:nosend]" + auxNS;
			}
			gxTv_SdtRecognizeText_result_blocksItem_Boundingbox.writexml(oWriter, "boundingBox", auxNS);
		}
		if ( (gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages != null) )
		{
			String auxNS = "QuaroVo";
			if ( GXutil.strcmp(sNamespace, auxNS) == 0 )
			{
				auxNS = "[*:nosend]" + auxNS;
			}
			gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages.writexmlcollection(oWriter, "recognizedLanguages", auxNS, "Item", auxNS);
		}
		oWriter.writeEndElement();
	}
	
	public void tojson(){
		tojson(true);
	}
	public void tojson(boolean includeState){
		tojson(includeState, true);
	}
	/**
	 * Text and confidence are always emitted, and the bounding box only when it exists. A null
	 * languages collection is first replaced by an empty one, so after tojson, writexml and
	 * sdttoentity also output languages.
	 */
	public void tojson(boolean includeState, boolean includeNonInitialized){
		AddObjectProperty("text", gxTv_SdtRecognizeText_result_blocksItem_Text, false, false);
		AddObjectProperty("confidence", gxTv_SdtRecognizeText_result_blocksItem_Confidence, false, false);
 		if ( (gxTv_SdtRecognizeText_result_blocksItem_Boundingbox != null) ) 
		{
			AddObjectProperty("boundingBox", gxTv_SdtRecognizeText_result_blocksItem_Boundingbox, false,false);
		}
		if ( gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages == null)
			gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages = new GXSimpleCollection<String>(String.class, "internal", "");
		if ( gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages != null) 
		{
			AddObjectProperty("recognizedLanguages", gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages, false,false);
		}
	}
	
	public String getgxTv_SdtRecognizeText_result_blocksItem_Text( ){
		return gxTv_SdtRecognizeText_result_blocksItem_Text ;
	}
	
	public void setgxTv_SdtRecognizeText_result_blocksItem_Text( String value ){
		sdtIsNull = 0;
		gxTv_SdtRecognizeText_result_blocksItem_Text = value;
	}

	public BigDecimal getgxTv_SdtRecognizeText_result_blocksItem_Confidence( ){
		return gxTv_SdtRecognizeText_result_blocksItem_Confidence ;
	}
	
	public void setgxTv_SdtRecognizeText_result_blocksItem_Confidence( BigDecimal value ){
		sdtIsNull = 0;
		gxTv_SdtRecognizeText_result_blocksItem_Confidence = value;
	}

	/**
	 * Reading through this getter creates the box if needed, which makes it non-null and includes
	 * it in every later conversion.
	 */
	public SdtRecognizeText_result_blocksItem_boundingBox getgxTv_SdtRecognizeText_result_blocksItem_Boundingbox( ){
		if ( gxTv_SdtRecognizeText_result_blocksItem_Boundingbox == null )
		{
			gxTv_SdtRecognizeText_result_blocksItem_Boundingbox = new SdtRecognizeText_result_blocksItem_boundingBox(remoteHandle, context);
		}
		
		gxTv_SdtRecognizeText_result_blocksItem_Boundingbox_N = (byte)(0) ;
  		sdtIsNull = 0;
		return gxTv_SdtRecognizeText_result_blocksItem_Boundingbox ;
	}
	
	public void setgxTv_SdtRecognizeText_result_blocksItem_Boundingbox( SdtRecognizeText_result_blocksItem_boundingBox value ){
		gxTv_SdtRecognizeText_result_blocksItem_Boundingbox_N = (byte)(0);
		sdtIsNull = 0;
		gxTv_SdtRecognizeText_result_blocksItem_Boundingbox = value;
	}
	
	/**
	 * Unlike the setter, this does not change sdtIsNull.
	 */
	public void setgxTv_SdtRecognizeText_result_blocksItem_Boundingbox_SetNull( ){
		gxTv_SdtRecognizeText_result_blocksItem_Boundingbox_N = (byte)(1);
		gxTv_SdtRecognizeText_result_blocksItem_Boundingbox = null;
	}

  	public boolean getgxTv_SdtRecognizeText_result_blocksItem_Boundingbox_IsNull( ){
		return (gxTv_SdtRecognizeText_result_blocksItem_Boundingbox==null);
	}

	public byte getgxTv_SdtRecognizeText_result_blocksItem_Boundingbox_N( ){
		return gxTv_SdtRecognizeText_result_blocksItem_Boundingbox_N ;
	}
	
	public GXSimpleCollection<String> getgxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages( ){
		if ( gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages == null )
		{
			gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages = new GXSimpleCollection<String>(String.class, "internal", "");
		}
		
		sdtIsNull = 0;
		return gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages ;
	}
	
	public void setgxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages( GXSimpleCollection<String> value ){
		sdtIsNull = 0;
		gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages = value;
	}
	
	/**
	 * Languages have no separate null flag, so only the reference is cleared.
	 */
	public void setgxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages_SetNull( ){
		gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages = null;
	}

  	public boolean getgxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages_IsNull( ){
		return (gxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages==null);
	}

	/**
	 * The handle is ignored; this only delegates to initialize().
	 */
	public void initialize(int remoteHandle) {
		initialize();
	}
	
	/**
	 * Resets the scalar members and the flags, but leaves the bounding-box and languages
	 * references as they are.
	 */
	public  void initialize( )
	{
		gxTv_SdtRecognizeText_result_blocksItem_Text = "";
		sdtIsNull = 1;
		gxTv_SdtRecognizeText_result_blocksItem_Confidence = DecimalUtil.ZERO;
		gxTv_SdtRecognizeText_result_blocksItem_Boundingbox_N = (byte)(1);
		sTagName = "";
		return  ;
	}

	public byte isNull(){
		return sdtIsNull ;
	}
	public SdtRecognizeText_result_blocksItem Clone(){
		return (SdtRecognizeText_result_blocksItem)(clone());
	}
	
}
