/*
 * Holds the three decimal coordinates of a landmark position and converts them between a platform
 * IEntity, XML, JSON and BigDecimal getters and setters. It is the leaf of the landmark structure.
 * The enclosing landmarksItem creates it on demand and passes on the reader, writer or entity it
 * is working with. After initialize the coordinates are zero and sdtIsNull is 1. Setters clear
 * that flag, while readxml assigns fields directly and leaves it alone.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.IEntity;
import com.genexus.DecimalUtil;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

public final  class SdtDetectFaces_resultItem_landmarksItem_position extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
public SdtDetectFaces_resultItem_landmarksItem_position( )
{
this( new ModelContext(SdtDetectFaces_resultItem_landmarksItem_position.class ));
}

public SdtDetectFaces_resultItem_landmarksItem_position( ModelContext context )
{
super( context, "SdtDetectFaces_resultItem_landmarksItem_position");
}

public SdtDetectFaces_resultItem_landmarksItem_position( int remoteHandle ,
                                                         ModelContext context )
{
super( remoteHandle, context, "SdtDetectFaces_resultItem_landmarksItem_position");
}

/**
 * Nothing in this class fills the private static mapper, so every key yields null.
 */
public java.lang.String getJsonMap( java.lang.String value )
{
return (java.lang.String)mapper.get(value);
}

/**
 * Coordinates go into the entity as trimmed text from GXutil.str with arguments 10 and 5, while
 * writexml uses strNoRound with the same arguments. Keep the two in step when changing the
 * precision.
 */
public void sdttoentity( IEntity generatedEntity )
{
generatedEntity.setProperty("x", GXutil.trim( GXutil.str( gxTv_SdtDetectFaces_resultItem_landmarksItem_position_X, 10, 5)));
generatedEntity.setProperty("y", GXutil.trim( GXutil.str( gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Y, 10, 5)));
generatedEntity.setProperty("z", GXutil.trim( GXutil.str( gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Z, 10, 5)));
}

/**
 * Each coordinate passes through its setter, so sdtIsNull becomes 0 even if the entity lacks x, y
 * or z. DecimalUtil.stringToDec turns each text value into a BigDecimal.
 */
public void entitytosdt( IEntity entity )
{
setgxTv_SdtDetectFaces_resultItem_landmarksItem_position_X(DecimalUtil.stringToDec(entity.optStringProperty("x")));
setgxTv_SdtDetectFaces_resultItem_landmarksItem_position_Y(DecimalUtil.stringToDec(entity.optStringProperty("y")));
setgxTv_SdtDetectFaces_resultItem_landmarksItem_position_Z(DecimalUtil.stringToDec(entity.optStringProperty("z")));
}

/**
 * Uses the same loop as the landmark reader, storing x, y and z as decimals. If z fails after x
 * and y were read, nOutParmCount is 3 and -3 is returned. On success the last positive read result
 * comes back.
 */
public short readxml( com.genexus.xml.XMLReader oReader ,
                      java.lang.String sName )
{
short GXSoapError = (short)(1);
formatError = false;
sTagName = oReader.getName();
if ( oReader.getIsSimple() == 0 )
{
GXSoapError = (short)(oReader.read());
nOutParmCount = (short)(0);
while ( ( (GXutil.strcmp(oReader.getName(), sTagName) != 0) || ( ( oReader.getNodeType() == 1 ) ) ) && ( GXSoapError > 0 ) )
{
readOk = (short)(0);
readElement = false;
if ( GXutil.strcmp2( oReader.getLocalName(),  "x") )
{
gxTv_SdtDetectFaces_resultItem_landmarksItem_position_X = DecimalUtil.stringToDec(oReader.getValue());
readElement = true;
if ( GXSoapError > 0)
{
readOk = (short)(1);
}
GXSoapError = (short)(oReader.read());
}
if ( GXutil.strcmp2( oReader.getLocalName(),  "y") )
{
gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Y = DecimalUtil.stringToDec(oReader.getValue());
readElement = true;
if ( GXSoapError > 0)
{
readOk = (short)(1);
}
GXSoapError = (short)(oReader.read());
}
if ( GXutil.strcmp2( oReader.getLocalName(),  "z") )
{
gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Z = DecimalUtil.stringToDec(oReader.getValue());
readElement = true;
if ( GXSoapError > 0)
{
readOk = (short)(1);
}
GXSoapError = (short)(oReader.read());
}
// Any other child is stepped over with one read and treated as read correctly.
if ( !readElement )
{
readOk = (short)(1);
GXSoapError = (short)(oReader.read());
}
nOutParmCount = (short)(nOutParmCount+1);
// The error text is appended to the context's shared message, so messages from several failing
// readers pile up there.
if ( ( readOk == 0 ) || ( formatError ) )
{
context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine( );
context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
GXSoapError = (short)(nOutParmCount * -1);
return GXSoapError ;
}
}
}
return GXSoapError ;
}

public void writexml( com.genexus.xml.XMLWriter oWriter ,
                      java.lang.String sName ,
                      java.lang.String sNameSpace )
{
writexml(oWriter, sName, sNameSpace, true);
}

/**
 * Writes x, y and z in that order as children of sName. The class's dotted name is used when sName
 * is empty.
 */
public void writexml( com.genexus.xml.XMLWriter oWriter ,
                      java.lang.String sName ,
                      java.lang.String sNameSpace ,
                      boolean sIncludeState )
{
if ( (GXutil.strcmp("", sName)==0) )
{
sName = "DetectFaces.resultItem.landmarksItem.position";
}
oWriter.writeStartElement(sName);
java.lang.String sNameSpace1 = sNameSpace ;
// A "[*:nosend]" prefix means the namespace is inherited and no xmlns attribute is written
if ( GXutil.strcmp(GXutil.left( sNameSpace1, 10), "[*:nosend]") != 0 )
{
oWriter.writeAttribute("xmlns", sNameSpace);
}
else
{
sNameSpace1 = GXutil.right( sNameSpace1, (short)(GXutil.len( sNameSpace1)-10));
}
oWriter.writeElement("x", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectFaces_resultItem_landmarksItem_position_X, 10, 5)));
sNameSpace = sNameSpace1;
sNameSpace1 = sNameSpace ;
// An xmlns attribute for QuaroVo is added after each coordinate whenever the inherited namespace
// differs.
if ( GXutil.strcmp(sNameSpace1, "QuaroVo") != 0 )
{
oWriter.writeAttribute("xmlns", "QuaroVo");
}
oWriter.writeElement("y", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Y, 10, 5)));
sNameSpace = sNameSpace1;
sNameSpace1 = sNameSpace ;
if ( GXutil.strcmp(sNameSpace1, "QuaroVo") != 0 )
{
oWriter.writeAttribute("xmlns", "QuaroVo");
}
oWriter.writeElement("z", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Z, 10, 5)));
sNameSpace = sNameSpace1;
sNameSpace1 = sNameSpace ;
if ( GXutil.strcmp(sNameSpace1, "QuaroVo") != 0 )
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
 * All three coordinates are always emitted, including the zeros set by initialize.
 */
public void tojson( boolean includeState ,
                     boolean includeNonInitialized )
{
AddObjectProperty("x", gxTv_SdtDetectFaces_resultItem_landmarksItem_position_X, false, false);
AddObjectProperty("y", gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Y, false, false);
AddObjectProperty("z", gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Z, false, false);
}

public java.math.BigDecimal getgxTv_SdtDetectFaces_resultItem_landmarksItem_position_X( )
{
return gxTv_SdtDetectFaces_resultItem_landmarksItem_position_X ;
}

/**
 * Clears sdtIsNull and stores the value as given, with no check on it; the Y and Z setters work
 * the same way.
 */
public void setgxTv_SdtDetectFaces_resultItem_landmarksItem_position_X( java.math.BigDecimal value )
{
sdtIsNull = (byte)(0);
gxTv_SdtDetectFaces_resultItem_landmarksItem_position_X = value;
}

public java.math.BigDecimal getgxTv_SdtDetectFaces_resultItem_landmarksItem_position_Y( )
{
return gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Y ;
}

public void setgxTv_SdtDetectFaces_resultItem_landmarksItem_position_Y( java.math.BigDecimal value )
{
sdtIsNull = (byte)(0);
gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Y = value;
}

public java.math.BigDecimal getgxTv_SdtDetectFaces_resultItem_landmarksItem_position_Z( )
{
return gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Z ;
}

public void setgxTv_SdtDetectFaces_resultItem_landmarksItem_position_Z( java.math.BigDecimal value )
{
sdtIsNull = (byte)(0);
gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Z = value;
}

public void initialize( int remoteHandle )
{
initialize( ) ;
}

/**
 * DecimalUtil.ZERO gives each coordinate a value on a fresh object, so the formatting in
 * sdttoentity, writexml and tojson has a decimal to work with.
 */
public void initialize( )
{
gxTv_SdtDetectFaces_resultItem_landmarksItem_position_X = DecimalUtil.ZERO ;
sdtIsNull = (byte)(1) ;
gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Y = DecimalUtil.ZERO ;
gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Z = DecimalUtil.ZERO ;
sTagName = "" ;
}

/**
 * Returns 1 while no setter has run since initialize, and 0 afterwards.
 */
public byte isNull( )
{
return sdtIsNull ;
}

public SdtDetectFaces_resultItem_landmarksItem_position Clone( )
{
return (SdtDetectFaces_resultItem_landmarksItem_position)(clone()) ;
}

protected byte sdtIsNull  ;
protected short nOutParmCount  ;
protected short readOk  ;
protected java.lang.String sTagName  ;
protected boolean readElement  ;
protected boolean formatError  ;
protected java.math.BigDecimal gxTv_SdtDetectFaces_resultItem_landmarksItem_position_X  ;
protected java.math.BigDecimal gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Y  ;
protected java.math.BigDecimal gxTv_SdtDetectFaces_resultItem_landmarksItem_position_Z  ;
private static java.util.HashMap mapper = new java.util.HashMap();
}
