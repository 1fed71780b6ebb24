/*
 * Holds one face landmark from a detection result: a text type plus an optional nested position
 * object. It converts that data between a platform IEntity, XML, JSON and typed getters and
 * setters. Each conversion hands the nested SdtDetectFaces_resultItem_landmarksItem_position to
 * its same-named method, creating that child on demand when the input carries a position.
 * sdtIsNull and the position _N flag are set to 1 by initialize and cleared by setters and by the
 * position getter, but not by readxml, which assigns fields directly.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

public final  class SdtDetectFaces_resultItem_landmarksItem extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
public SdtDetectFaces_resultItem_landmarksItem( )
{
this( new ModelContext(SdtDetectFaces_resultItem_landmarksItem.class ));
}

public SdtDetectFaces_resultItem_landmarksItem( ModelContext context )
{
super( context, "SdtDetectFaces_resultItem_landmarksItem");
}

public SdtDetectFaces_resultItem_landmarksItem( int remoteHandle ,
                                                ModelContext context )
{
super( remoteHandle, context, "SdtDetectFaces_resultItem_landmarksItem");
}

/**
 * Looks a JSON name up in the static mapper. Nothing in this class fills that private map, so
 * every key yields null.
 */
public java.lang.String getJsonMap( java.lang.String value )
{
return (java.lang.String)mapper.get(value);
}

/**
 * A child entity for position is created and attached in every case. A null Position therefore
 * still produces a position property, left unfilled.
 */
public void sdttoentity( IEntity generatedEntity )
{
generatedEntity.setProperty("type", GXutil.trim( gxTv_SdtDetectFaces_resultItem_landmarksItem_Type));
IEntity i1 = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "DetectFaces.resultItem.landmarksItem.position", generatedEntity);
if ((SdtDetectFaces_resultItem_landmarksItem_position)gxTv_SdtDetectFaces_resultItem_landmarksItem_Position != null)
{
((SdtDetectFaces_resultItem_landmarksItem_position)gxTv_SdtDetectFaces_resultItem_landmarksItem_Position).sdttoentity(i1);
}
generatedEntity.setProperty("position", i1);
}

/**
 * Type always goes through its setter, so sdtIsNull becomes 0 even when the entity has no type.
 * Position is read only when the entity has one, and an existing child is reused rather than
 * replaced.
 */
public void entitytosdt( IEntity entity )
{
setgxTv_SdtDetectFaces_resultItem_landmarksItem_Type(entity.optStringProperty("type"));
IEntity entl2 = (IEntity)entity.getProperty("position");
if (entl2 != null)
{
if (gxTv_SdtDetectFaces_resultItem_landmarksItem_Position == null)
{
gxTv_SdtDetectFaces_resultItem_landmarksItem_Position = new SdtDetectFaces_resultItem_landmarksItem_position(remoteHandle, context);
}
gxTv_SdtDetectFaces_resultItem_landmarksItem_Position.entitytosdt(entl2);
}
}

/**
 * Walks the child nodes until the reader is back on a node with the opening tag's name that is not
 * of node type 1. On success it returns the last positive read result. On failure it returns the
 * negated count of children visited, so a failure on the second child returns -2. When getIsSimple
 * is not 0, nothing is read and 1 is returned.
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
if ( GXutil.strcmp2( oReader.getLocalName(),  "type") )
{
gxTv_SdtDetectFaces_resultItem_landmarksItem_Type = oReader.getValue();
readElement = true;
if ( GXSoapError > 0)
{
readOk = (short)(1);
}
GXSoapError = (short)(oReader.read());
}
if ( GXutil.strcmp2( oReader.getLocalName(),  "position") )
{
if (gxTv_SdtDetectFaces_resultItem_landmarksItem_Position == null)
{
gxTv_SdtDetectFaces_resultItem_landmarksItem_Position = new SdtDetectFaces_resultItem_landmarksItem_position(remoteHandle, context);
}
// The child parses its own subtree, and its result decides readOk; the read that follows moves on
// from where the child stopped.
GXSoapError = gxTv_SdtDetectFaces_resultItem_landmarksItem_Position.readxml(oReader, "position");
readElement = true;
if ( GXSoapError > 0)
{
readOk = (short)(1);
}
GXSoapError = (short)(oReader.read());
}
// Any other child element is stepped over with one read and counted as read correctly.
if ( !readElement )
{
readOk = (short)(1);
GXSoapError = (short)(oReader.read());
}
nOutParmCount = (short)(nOutParmCount+1);
// readOk stays 0 only when the read for a known element returned a non-positive value. The error
// text is appended to the shared globals message, not written over it.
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

public void writexml( com.genexus.xml.XMLWriter oWriter ,
                      java.lang.String sName ,
                      java.lang.String sNameSpace ,
                      boolean sIncludeState )
{
if ( (GXutil.strcmp("", sName)==0) )
{
sName = "DetectFaces.resultItem.landmarksItem";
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
// Drops the 10-character marker, e.g. "[*:nosend]QuaroVo" becomes "QuaroVo".
sNameSpace1 = GXutil.right( sNameSpace1, (short)(GXutil.len( sNameSpace1)-10));
}
oWriter.writeElement("type", gxTv_SdtDetectFaces_resultItem_landmarksItem_Type);
sNameSpace = sNameSpace1;
sNameSpace1 = sNameSpace ;
// When the inherited namespace is not QuaroVo, an xmlns attribute for it is written after the
// type element.
if ( GXutil.strcmp(sNameSpace1, "QuaroVo") != 0 )
{
oWriter.writeAttribute("xmlns", "QuaroVo");
}
// Position is left out of the XML when it is null, unlike sdttoentity, which always attaches a
// position child.
if ( (SdtDetectFaces_resultItem_landmarksItem_position)this.gxTv_SdtDetectFaces_resultItem_landmarksItem_Position != null )
{
// A child already in QuaroVo gets the nosend marker so it does not repeat the xmlns attribute.
// Otherwise it writes its own.
if ( GXutil.strcmp(sNameSpace1, "QuaroVo") == 0 )
{
sNameSpace1 = "[*:nosend]QuaroVo";
}
else
{
sNameSpace1 = "QuaroVo";
}
((SdtDetectFaces_resultItem_landmarksItem_position)this.gxTv_SdtDetectFaces_resultItem_landmarksItem_Position).writexml(oWriter, "position", sNameSpace1);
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
 * Type is always emitted; position is emitted only when the child exists.
 */
public void tojson( boolean includeState ,
                     boolean includeNonInitialized )
{
AddObjectProperty("type", gxTv_SdtDetectFaces_resultItem_landmarksItem_Type, false, false);
if ((SdtDetectFaces_resultItem_landmarksItem_position)gxTv_SdtDetectFaces_resultItem_landmarksItem_Position != null)
{
AddObjectProperty("position", gxTv_SdtDetectFaces_resultItem_landmarksItem_Position, false, false);
}
}

public java.lang.String getgxTv_SdtDetectFaces_resultItem_landmarksItem_Type( )
{
return gxTv_SdtDetectFaces_resultItem_landmarksItem_Type ;
}

public void setgxTv_SdtDetectFaces_resultItem_landmarksItem_Type( java.lang.String value )
{
sdtIsNull = (byte)(0);
gxTv_SdtDetectFaces_resultItem_landmarksItem_Type = value;
}

/**
 * Reading has side effects: a missing Position is created, and both the _N flag and sdtIsNull are
 * cleared, so a plain read marks the object as set.
 */
public SdtDetectFaces_resultItem_landmarksItem_position getgxTv_SdtDetectFaces_resultItem_landmarksItem_Position( )
{
if (gxTv_SdtDetectFaces_resultItem_landmarksItem_Position == null)
{
gxTv_SdtDetectFaces_resultItem_landmarksItem_Position = new SdtDetectFaces_resultItem_landmarksItem_position(remoteHandle, context);
}
gxTv_SdtDetectFaces_resultItem_landmarksItem_Position_N = (byte)(0);
sdtIsNull = (byte)(0);
return gxTv_SdtDetectFaces_resultItem_landmarksItem_Position ;
}

public void setgxTv_SdtDetectFaces_resultItem_landmarksItem_Position( SdtDetectFaces_resultItem_landmarksItem_position value )
{
gxTv_SdtDetectFaces_resultItem_landmarksItem_Position_N = (byte)(0);
sdtIsNull = (byte)(0);
gxTv_SdtDetectFaces_resultItem_landmarksItem_Position = value;
}

/**
 * Marks position as explicitly null (_N = 1) and drops the child; sdtIsNull is left as it was.
 */
public void setgxTv_SdtDetectFaces_resultItem_landmarksItem_Position_SetNull( )
{
gxTv_SdtDetectFaces_resultItem_landmarksItem_Position_N = (byte)(1);
gxTv_SdtDetectFaces_resultItem_landmarksItem_Position = (SdtDetectFaces_resultItem_landmarksItem_position)null ;
}

/**
 * Judges only the reference, so it can disagree with the _N flag. For example, after
 * setgxTv_SdtDetectFaces_resultItem_landmarksItem_Position(null) this returns true while _N is 0.
 */
public boolean getgxTv_SdtDetectFaces_resultItem_landmarksItem_Position_IsNull( )
{
if (gxTv_SdtDetectFaces_resultItem_landmarksItem_Position == null)
{
return true ;
}
return false ;
}

public byte getgxTv_SdtDetectFaces_resultItem_landmarksItem_Position_N( )
{
return gxTv_SdtDetectFaces_resultItem_landmarksItem_Position_N ;
}

public void initialize( int remoteHandle )
{
initialize( ) ;
}

/**
 * Resets type, flags and tag name, but an existing Position object is kept while _N goes back to
 * 1.
 */
public void initialize( )
{
gxTv_SdtDetectFaces_resultItem_landmarksItem_Type = "" ;
sdtIsNull = (byte)(1) ;
gxTv_SdtDetectFaces_resultItem_landmarksItem_Position_N = (byte)(1);
sTagName = "" ;
}

/**
 * Returns 1 until a setter, entitytosdt or the position getter runs, and 0 afterwards; readxml
 * leaves it unchanged.
 */
public byte isNull( )
{
return sdtIsNull ;
}

public SdtDetectFaces_resultItem_landmarksItem Clone( )
{
return (SdtDetectFaces_resultItem_landmarksItem)(clone()) ;
}

protected java.lang.String gxTv_SdtDetectFaces_resultItem_landmarksItem_Type  ;
protected byte gxTv_SdtDetectFaces_resultItem_landmarksItem_Position_N  ;
protected byte sdtIsNull  ;
protected short nOutParmCount  ;
protected short readOk  ;
protected java.lang.String sTagName  ;
protected boolean readElement  ;
protected boolean formatError  ;
protected SdtDetectFaces_resultItem_landmarksItem_position gxTv_SdtDetectFaces_resultItem_landmarksItem_Position = null;
private static java.util.HashMap mapper = new java.util.HashMap();
}
