/*
 * Holds one error item with four strings (domain, message, reason and extended help) and converts
 * it to and from an app entity, XML and JSON. SdtRecognizeLandmarks_error calls these conversions
 * on each element of its errors list. During entity conversion it passes the parent entity and
 * list. During XML writing it passes a namespace that may carry the "[*:nosend]" marker.
 * initialize resets all four strings to "" and sets sdtIsNull to 1, and every setter sets it back
 * to 0.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;

public final class SdtRecognizeLandmarks_error_errorsItem extends GXXMLSerializable implements Cloneable, Serializable {
    /**
     * This class puts no entries into this private static map, so getJsonMap returns null for any
     * key.
     */
    private static HashMap mapper = new HashMap();
    protected boolean formatError;
    protected String gxTv_SdtRecognizeLandmarks_error_errorsItem_Domain;
    protected String gxTv_SdtRecognizeLandmarks_error_errorsItem_Message;
    protected String gxTv_SdtRecognizeLandmarks_error_errorsItem_Reason;
    protected String gxTv_SdtRecognizeLandmarks_error_errorsItem_Extendedhelp;
    protected short nOutParmCount;
    protected boolean readElement;
    protected short readOk;
    protected String sTagName;
    /**
     * Set to 1 by initialize and to 0 by each setter; isNull reports it.
     */
    protected byte sdtIsNull;

    public SdtRecognizeLandmarks_error_errorsItem() {
        this(new ModelContext(SdtRecognizeLandmarks_error_errorsItem.class));
    }

    public SdtRecognizeLandmarks_error_errorsItem(ModelContext context) {
        super(context, "SdtRecognizeLandmarks_error_errorsItem");
    }

    public SdtRecognizeLandmarks_error_errorsItem(int remoteHandle, ModelContext context) {
        super(remoteHandle, context, "SdtRecognizeLandmarks_error_errorsItem");
    }

    public String getJsonMap(String value) {
        return (String) mapper.get(value);
    }

    /**
     * Values are trimmed before they are stored. The property names, including the camel-case
     * "extendedHelp", must match the names entitytosdt reads back.
     */
    public void sdttoentity(IEntity entity) {
        entity.setProperty("domain", GXutil.trim(gxTv_SdtRecognizeLandmarks_error_errorsItem_Domain));
        entity.setProperty("message", GXutil.trim(gxTv_SdtRecognizeLandmarks_error_errorsItem_Message));
        entity.setProperty("reason", GXutil.trim(gxTv_SdtRecognizeLandmarks_error_errorsItem_Reason));
        entity.setProperty("extendedHelp", GXutil.trim(gxTv_SdtRecognizeLandmarks_error_errorsItem_Extendedhelp));
    }

    /**
     * Each property is read with optStringProperty and stored through its setter, so any
     * successful call sets sdtIsNull to 0.
     */
    public void entitytosdt(IEntity entity) {
        setgxTv_SdtRecognizeLandmarks_error_errorsItem_Domain(entity.optStringProperty("domain"));
        setgxTv_SdtRecognizeLandmarks_error_errorsItem_Message(entity.optStringProperty("message"));
        setgxTv_SdtRecognizeLandmarks_error_errorsItem_Reason(entity.optStringProperty("reason"));
        setgxTv_SdtRecognizeLandmarks_error_errorsItem_Extendedhelp(entity.optStringProperty("extendedHelp"));
    }

    /**
     * Follows the same scheme as the parent record's readxml. It starts on this item's start tag
     * and returns 1 at once for a simple element. Otherwise it returns a positive status after the
     * closing tag, or minus the pass count when a pass fails.
     */
    public short readxml(XMLReader oReader, String sName) {
        short GXSoapError1;
        GXSoapError1 = 1;
        formatError = false;
        sTagName = oReader.getName();
        if (oReader.getIsSimple() == 0) {
            GXSoapError1 = oReader.read();
            nOutParmCount = 0;
            // The loop ends on a node with the opening tag's name whose node type is not 1, or
            // when a read returns zero or less.
            while (((GXutil.strcmp(oReader.getName(), sTagName) != 0) || oReader.getNodeType() == ((short) (1))) && GXSoapError1 > 0) {
                readOk = ((short) (0));
                readElement = false;
                // Each check tests the node left by the previous read, so elements in domain,
                // message, reason, extendedHelp order can all be consumed in one pass.
                if (GXutil.strcmp2(oReader.getLocalName(), "domain")) {
                    gxTv_SdtRecognizeLandmarks_error_errorsItem_Domain = oReader.getValue();
                    readElement = true;
                    if (GXSoapError1 > 0) {
                        readOk = ((short) (1));
                    }
                    GXSoapError1 = oReader.read();
                }
                if (GXutil.strcmp2(oReader.getLocalName(), "message")) {
                    gxTv_SdtRecognizeLandmarks_error_errorsItem_Message = oReader.getValue();
                    readElement = true;
                    if (GXSoapError1 > 0) {
                        readOk = ((short) (1));
                    }
                    GXSoapError1 = oReader.read();
                }
                if (GXutil.strcmp2(oReader.getLocalName(), "reason")) {
                    gxTv_SdtRecognizeLandmarks_error_errorsItem_Reason = oReader.getValue();
                    readElement = true;
                    if (GXSoapError1 > 0) {
                        readOk = ((short) (1));
                    }
                    GXSoapError1 = oReader.read();
                }
                if (GXutil.strcmp2(oReader.getLocalName(), "extendedHelp")) {
                    gxTv_SdtRecognizeLandmarks_error_errorsItem_Extendedhelp = oReader.getValue();
                    readElement = true;
                    if (GXSoapError1 > 0) {
                        readOk = ((short) (1));
                    }
                    GXSoapError1 = oReader.read();
                }
                // Elements with unknown names are stepped over and count as read successfully.
                if (!readElement) {
                    readOk = ((short) (1));
                    GXSoapError1 = oReader.read();
                }
                nOutParmCount = ((short) (nOutParmCount + 1));
                // The error text is appended to the shared sSOAPErrMsg. A failure on the second
                // pass returns -2, and the negative status stops the loop.
                if ((readOk == 0) || (formatError)) {
                    context.globals.sSOAPErrMsg = context.globals.sSOAPErrMsg + "Error reading " + sTagName + GXutil.newLine();
                    context.globals.sSOAPErrMsg = context.globals.sSOAPErrMsg + "Message: " + oReader.readRawXML();
                    GXSoapError1 = ((short) (nOutParmCount * ((short) (-(1)))));
                }
            }
        }
        return GXSoapError1;
    }

    public void writexml(XMLWriter oWriter, String sName, String sNamespace) {
        writexml(oWriter, sName, sNamespace, true);
    }

    public void writexml(XMLWriter oWriter, String sName, String sNamespace, boolean sIncludeState) {
        String sNameSpace1;
        sNameSpace1 = sNamespace;
        // An empty sName falls back to "RecognizeLandmarks.error.errorsItem". When the parent
        // passes "[*:nosend]QuaroVo", no xmlns goes on the start tag and sNameSpace1 becomes
        // "QuaroVo", so none of the per-field checks below add the attribute either.
        oWriter.writeStartElement(GXutil.strcmp("", sName) == 0 ? "RecognizeLandmarks.error.errorsItem" : sName);
        if ((GXutil.strcmp(GXutil.left(sNameSpace1, 10), "[*:nosend]") != 0)) {
            oWriter.writeAttribute("xmlns", sNameSpace1);
        } else {
            sNameSpace1 = GXutil.right(sNameSpace1, GXutil.len(sNameSpace1) - 10);
        }
        oWriter.writeElement("domain", gxTv_SdtRecognizeLandmarks_error_errorsItem_Domain);
        // "QuaroVo" is declared on the children only when the outer namespace differs.
        if ((GXutil.strcmp(sNameSpace1, "QuaroVo") != 0)) {
            oWriter.writeAttribute("xmlns", "QuaroVo");
        }
        oWriter.writeElement("message", gxTv_SdtRecognizeLandmarks_error_errorsItem_Message);
        if ((GXutil.strcmp(sNameSpace1, "QuaroVo") != 0)) {
            oWriter.writeAttribute("xmlns", "QuaroVo");
        }
        oWriter.writeElement("reason", gxTv_SdtRecognizeLandmarks_error_errorsItem_Reason);
        if ((GXutil.strcmp(sNameSpace1, "QuaroVo") != 0)) {
            oWriter.writeAttribute("xmlns", "QuaroVo");
        }
        oWriter.writeElement("extendedHelp", gxTv_SdtRecognizeLandmarks_error_errorsItem_Extendedhelp);
        if ((GXutil.strcmp(sNameSpace1, "QuaroVo") != 0)) {
            oWriter.writeAttribute("xmlns", "QuaroVo");
        }
        oWriter.writeEndElement();
    }

    public void tojson() {
        tojson(true);
    }

    public void tojson(boolean includeState) {
        tojson(includeState, true);
    }

    /**
     * All four strings are always added, in the same order as the XML children; the two flags are
     * not consulted.
     */
    public void tojson(boolean includeState, boolean includeNonInitialized) {
        AddObjectProperty("domain", gxTv_SdtRecognizeLandmarks_error_errorsItem_Domain, false, false);
        AddObjectProperty("message", gxTv_SdtRecognizeLandmarks_error_errorsItem_Message, false, false);
        AddObjectProperty("reason", gxTv_SdtRecognizeLandmarks_error_errorsItem_Reason, false, false);
        AddObjectProperty("extendedHelp", gxTv_SdtRecognizeLandmarks_error_errorsItem_Extendedhelp, false, false);
    }

    /**
     * Property Domain Get
     */

    public String getgxTv_SdtRecognizeLandmarks_error_errorsItem_Domain() {
        return gxTv_SdtRecognizeLandmarks_error_errorsItem_Domain;
    }

    /**
     * Property Domain Set
     */

    public void setgxTv_SdtRecognizeLandmarks_error_errorsItem_Domain(String value) {
        sdtIsNull = 0;
        gxTv_SdtRecognizeLandmarks_error_errorsItem_Domain = value;
    }

    /**
     * Property Message Get
     */

    public String getgxTv_SdtRecognizeLandmarks_error_errorsItem_Message() {
        return gxTv_SdtRecognizeLandmarks_error_errorsItem_Message;
    }

    /**
     * Property Message Set
     */

    public void setgxTv_SdtRecognizeLandmarks_error_errorsItem_Message(String value) {
        sdtIsNull = 0;
        gxTv_SdtRecognizeLandmarks_error_errorsItem_Message = value;
    }

    /**
     * Property Reason Get
     */

    public String getgxTv_SdtRecognizeLandmarks_error_errorsItem_Reason() {
        return gxTv_SdtRecognizeLandmarks_error_errorsItem_Reason;
    }

    /**
     * Property Reason Set
     */

    public void setgxTv_SdtRecognizeLandmarks_error_errorsItem_Reason(String value) {
        sdtIsNull = 0;
        gxTv_SdtRecognizeLandmarks_error_errorsItem_Reason = value;
    }

    /**
     * Property ExtendedHelp Get
     */

    public String getgxTv_SdtRecognizeLandmarks_error_errorsItem_Extendedhelp() {
        return gxTv_SdtRecognizeLandmarks_error_errorsItem_Extendedhelp;
    }

    /**
     * Property ExtendedHelp Set
     */

    public void setgxTv_SdtRecognizeLandmarks_error_errorsItem_Extendedhelp(String value) {
        sdtIsNull = 0;
        gxTv_SdtRecognizeLandmarks_error_errorsItem_Extendedhelp = value;
    }

    public void initialize(int remoteHandle) {
        initialize();
    }

    /**
     * Empty strings rather than nulls, so trim and the XML writer receive "" for fields that were
     * never set.
     */
    public void initialize() {
        gxTv_SdtRecognizeLandmarks_error_errorsItem_Domain = "";
        sdtIsNull = 1;
        gxTv_SdtRecognizeLandmarks_error_errorsItem_Message = "";
        gxTv_SdtRecognizeLandmarks_error_errorsItem_Reason = "";
        gxTv_SdtRecognizeLandmarks_error_errorsItem_Extendedhelp = "";
        sTagName = "";
    }

    public byte isNull() {
        return sdtIsNull;
    }

    /**
     * Returns the result of clone() typed as this item class.
     */
    public SdtRecognizeLandmarks_error_errorsItem Clone() {
        return (SdtRecognizeLandmarks_error_errorsItem) (clone());
    }
}
