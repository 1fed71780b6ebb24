/*
 * Holds an error record made of a code, a message, a status and a list of item records. It
 * converts that record between three forms: the app entity model (sdttoentity and entitytosdt),
 * XML (readxml and writexml) and JSON (tojson). Each list element is handed to
 * SdtRecognizeLandmarks_error_errorsItem through the matching method, so both classes must use the
 * same property and element names. The items collection starts null and is created on demand by
 * the Errors getter or by readxml. The setters, the Errors getter, SetNull and initialize share
 * the sdtIsNull and Errors_N flags, which record whether the record and the list hold values.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.genexus.GXBaseCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public final class SdtRecognizeLandmarks_error extends GXXMLSerializable implements Cloneable, Serializable {
    /**
     * This map is private and static, and this class never puts an entry into it, so getJsonMap
     * returns null for every key.
     */
    private static HashMap mapper = new HashMap();
    protected boolean formatError;
    /**
     * Null indicator for the items list. It is 1 after initialize or SetNull, and 0 once the list
     * is read through its getter or assigned. The list reference itself is tracked separately and
     * is what the IsNull method checks.
     */
    protected byte gxTv_SdtRecognizeLandmarks_error_Errors_N;
    protected String gxTv_SdtRecognizeLandmarks_error_Code;
    protected String gxTv_SdtRecognizeLandmarks_error_Message;
    protected String gxTv_SdtRecognizeLandmarks_error_Status;
    /**
     * Counts the passes of the readxml loop; on failure the negated count becomes the returned
     * status.
     */
    protected short nOutParmCount;
    protected boolean readElement;
    protected short readOk;
    protected String sTagName;
    /**
     * Set to 1 by initialize and back to 0 by every setter and by the Errors getter; isNull
     * returns it unchanged.
     */
    protected byte sdtIsNull;
    protected GXBaseCollection<SdtRecognizeLandmarks_error_errorsItem> gxTv_SdtRecognizeLandmarks_error_Errors = null;

    public SdtRecognizeLandmarks_error() {
        // Each instance made without arguments gets its own ModelContext built from this class.
        this(new ModelContext(SdtRecognizeLandmarks_error.class));
    }

    public SdtRecognizeLandmarks_error(ModelContext context) {
        super(context, "SdtRecognizeLandmarks_error");
    }

    public SdtRecognizeLandmarks_error(int remoteHandle, ModelContext context) {
        super(remoteHandle, context, "SdtRecognizeLandmarks_error");
    }

    public String getJsonMap(String value) {
        return (String) mapper.get(value);
    }

    /**
     * String fields are trimmed before they are stored. An "errors" list is always set, and it is
     * empty when the collection is null. Each item becomes a child entity created with this entity
     * as its parent and the list as its container, and the item's own sdttoentity fills it.
     */
    public void sdttoentity(IEntity entity) {
        entity.setProperty("code", GXutil.trim(gxTv_SdtRecognizeLandmarks_error_Code));
        entity.setProperty("message", GXutil.trim(gxTv_SdtRecognizeLandmarks_error_Message));
        entity.setProperty("status", GXutil.trim(gxTv_SdtRecognizeLandmarks_error_Status));
        IEntityList errorsList;
        errorsList = AndroidContext.ApplicationContext.createEntityList();
        if (gxTv_SdtRecognizeLandmarks_error_Errors != null) {
            for (int gxIdx = 0; gxIdx < gxTv_SdtRecognizeLandmarks_error_Errors.size(); gxIdx++) {
                SdtRecognizeLandmarks_error_errorsItem sdt = (SdtRecognizeLandmarks_error_errorsItem) (gxTv_SdtRecognizeLandmarks_error_Errors.elementAt(gxIdx));
                IEntity e = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "RecognizeLandmarks.error.errorsItem", entity, errorsList);
                sdt.sdttoentity(e);
                errorsList.add(e);
            }
        }
        entity.setProperty("errors", errorsList);
    }

    /**
     * String properties come through optStringProperty. Every element of "errors" is cast to
     * IEntity. New items are appended to the existing collection, which is not cleared first, so a
     * second call adds the same items again. When "errors" is absent, the collection is left as it
     * was.
     */
    public void entitytosdt(IEntity entity) {
        setgxTv_SdtRecognizeLandmarks_error_Code(entity.optStringProperty("code"));
        setgxTv_SdtRecognizeLandmarks_error_Message(entity.optStringProperty("message"));
        setgxTv_SdtRecognizeLandmarks_error_Status(entity.optStringProperty("status"));
        List errorsList = (List) entity.getProperty("errors");
        if (errorsList != null) {
            // Going through the getter creates the collection if needed and also sets both null
            // flags to 0.
            gxTv_SdtRecognizeLandmarks_error_Errors = getgxTv_SdtRecognizeLandmarks_error_Errors();
            for (IEntity ie : (List<IEntity>) errorsList) {
                SdtRecognizeLandmarks_error_errorsItem sdt = new SdtRecognizeLandmarks_error_errorsItem();
                sdt.entitytosdt(ie);
                gxTv_SdtRecognizeLandmarks_error_Errors.add(sdt);
            }
        }
    }

    /**
     * Expects the reader to be on this record's start tag. A simple element returns 1 without
     * moving the reader. Otherwise the method returns a positive status when the loop ends
     * normally, and minus the pass count on a failed pass.
     */
    public short readxml(XMLReader oReader, String sName) {
        short GXSoapError1;
        GXSoapError1 = 1;
        formatError = false;
        sTagName = oReader.getName();
        if (oReader.getIsSimple() == 0) {
            GXSoapError1 = oReader.read();
            nOutParmCount = 0;
            // The loop runs until the reader is back on a node with the opening tag's name whose
            // node type is not 1, or until a read returns zero or less.
            while (((GXutil.strcmp(oReader.getName(), sTagName) != 0) || oReader.getNodeType() == ((short) (1))) && GXSoapError1 > 0) {
                readOk = ((short) (0));
                readElement = false;
                // The four name checks run one after another in a single pass, and each one tests
                // the node left by the previous read. Elements that arrive in code, message,
                // status, errors order can therefore all be consumed in one pass, and elements in
                // any other order are picked up on later passes.
                if (GXutil.strcmp2(oReader.getLocalName(), "code")) {
                    gxTv_SdtRecognizeLandmarks_error_Code = oReader.getValue();
                    readElement = true;
                    if (GXSoapError1 > 0) {
                        readOk = ((short) (1));
                    }
                    GXSoapError1 = oReader.read();
                }
                if (GXutil.strcmp2(oReader.getLocalName(), "message")) {
                    gxTv_SdtRecognizeLandmarks_error_Message = oReader.getValue();
                    readElement = true;
                    if (GXSoapError1 > 0) {
                        readOk = ((short) (1));
                    }
                    GXSoapError1 = oReader.read();
                }
                if (GXutil.strcmp2(oReader.getLocalName(), "status")) {
                    gxTv_SdtRecognizeLandmarks_error_Status = oReader.getValue();
                    readElement = true;
                    if (GXSoapError1 > 0) {
                        readOk = ((short) (1));
                    }
                    GXSoapError1 = oReader.read();
                }
                if (GXutil.strcmp2(oReader.getLocalName(), "errors")) {
                    if (gxTv_SdtRecognizeLandmarks_error_Errors == null) {
                        // Items read here are appended to a collection that was already set, or to
                        // a new one built with the same arguments the getter uses.
                        gxTv_SdtRecognizeLandmarks_error_Errors = new GXBaseCollection(SdtRecognizeLandmarks_error_errorsItem.class, "RecognizeLandmarks.error.errorsItem", "QuaroVo", remoteHandle);
                    }
                    // A self-closing errors element skips the collection read, so the collection
                    // stays empty.
                    if (oReader.getIsSimple() == 0) {
                        GXSoapError1 = gxTv_SdtRecognizeLandmarks_error_Errors.readxmlcollection(oReader, "errors", "errorsItem");
                    }
                    readElement = true;
                    if (GXSoapError1 > 0) {
                        readOk = ((short) (1));
                    }
                    // The reader is stepped once more only if the collection read left it still on
                    // an "errors" node.
                    if (GXutil.strcmp2(oReader.getLocalName(), "errors")) {
                        GXSoapError1 = oReader.read();
                    }
                }
                // An element with an unknown name is skipped with a single read and counted as
                // successful.
                if (!readElement) {
                    readOk = ((short) (1));
                    GXSoapError1 = oReader.read();
                }
                nOutParmCount = ((short) (nOutParmCount + 1));
                // readOk is still 0 when, for example, the only match in the pass was errors and
                // the collection read returned zero or less. The tag name and the raw XML at the
                // reader's position are appended to the shared message. The status becomes minus
                // the pass count, for example -3 on the third pass, which also ends the loop.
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

    /**
     * An empty sName falls back to "RecognizeLandmarks.error". The children are written in the
     * fixed order code, message, status, errors, and errors is written only when the collection
     * exists.
     */
    public void writexml(XMLWriter oWriter, String sName, String sNamespace, boolean sIncludeState) {
        String sNameSpace1;
        sNameSpace1 = sNamespace;
        oWriter.writeStartElement(GXutil.strcmp("", sName) == 0 ? "RecognizeLandmarks.error" : sName);
        // The 10-character "[*:nosend]" prefix means the parent already declared the namespace.
        // The xmlns attribute is left out and the prefix is stripped, so "[*:nosend]QuaroVo"
        // becomes "QuaroVo".
        if ((GXutil.strcmp(GXutil.left(sNameSpace1, 10), "[*:nosend]") != 0)) {
            oWriter.writeAttribute("xmlns", sNameSpace1);
        } else {
            sNameSpace1 = GXutil.right(sNameSpace1, GXutil.len(sNameSpace1) - 10);
        }
        oWriter.writeElement("code", gxTv_SdtRecognizeLandmarks_error_Code);
        // An xmlns of "QuaroVo" is written only when the outer namespace is different.
        if ((GXutil.strcmp(sNameSpace1, "QuaroVo") != 0)) {
            oWriter.writeAttribute("xmlns", "QuaroVo");
        }
        oWriter.writeElement("message", gxTv_SdtRecognizeLandmarks_error_Message);
        if ((GXutil.strcmp(sNameSpace1, "QuaroVo") != 0)) {
            oWriter.writeAttribute("xmlns", "QuaroVo");
        }
        oWriter.writeElement("status", gxTv_SdtRecognizeLandmarks_error_Status);
        if ((GXutil.strcmp(sNameSpace1, "QuaroVo") != 0)) {
            oWriter.writeAttribute("xmlns", "QuaroVo");
        }
        if (gxTv_SdtRecognizeLandmarks_error_Errors != null) {
            // Example: called with "QuaroVo" or "[*:nosend]QuaroVo", sNameSpace1 is "QuaroVo", so
            // the collection receives "[*:nosend]QuaroVo" and does not declare the namespace
            // again. With any other namespace it receives plain "QuaroVo".
            java.lang.String sNamespace2 = "QuaroVo";
            if ((GXutil.strcmp(sNameSpace1, sNamespace2) == 0)) {
                sNamespace2 = "[*:nosend]" + sNamespace2;
            }
            gxTv_SdtRecognizeLandmarks_error_Errors.writexmlcollection(oWriter, "errors", sNamespace2, "errorsItem", sNamespace2);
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
     * The three strings are always added. The errors list is added only when the collection
     * exists, so a list that was never created is left out rather than written as empty.
     */
    public void tojson(boolean includeState, boolean includeNonInitialized) {
        AddObjectProperty("code", gxTv_SdtRecognizeLandmarks_error_Code, false, false);
        AddObjectProperty("message", gxTv_SdtRecognizeLandmarks_error_Message, false, false);
        AddObjectProperty("status", gxTv_SdtRecognizeLandmarks_error_Status, false, false);
        if (gxTv_SdtRecognizeLandmarks_error_Errors != null) {
            AddObjectProperty("errors", gxTv_SdtRecognizeLandmarks_error_Errors, false, false);
        }
    }

    /**
     * Property Code Get
     */

    public String getgxTv_SdtRecognizeLandmarks_error_Code() {
        return gxTv_SdtRecognizeLandmarks_error_Code;
    }

    /**
     * Property Code Set
     */

    public void setgxTv_SdtRecognizeLandmarks_error_Code(String value) {
        sdtIsNull = 0;
        gxTv_SdtRecognizeLandmarks_error_Code = value;
    }

    /**
     * Property Message Get
     */

    public String getgxTv_SdtRecognizeLandmarks_error_Message() {
        return gxTv_SdtRecognizeLandmarks_error_Message;
    }

    /**
     * Property Message Set
     */

    public void setgxTv_SdtRecognizeLandmarks_error_Message(String value) {
        sdtIsNull = 0;
        gxTv_SdtRecognizeLandmarks_error_Message = value;
    }

    /**
     * Property Status Get
     */

    public String getgxTv_SdtRecognizeLandmarks_error_Status() {
        return gxTv_SdtRecognizeLandmarks_error_Status;
    }

    /**
     * Property Status Set
     */

    public void setgxTv_SdtRecognizeLandmarks_error_Status(String value) {
        sdtIsNull = 0;
        gxTv_SdtRecognizeLandmarks_error_Status = value;
    }

    /**
     * Property Errors Get
     */

    public GXBaseCollection<SdtRecognizeLandmarks_error_errorsItem> getgxTv_SdtRecognizeLandmarks_error_Errors() {
        // Because the collection is created here on demand, this getter never returns null. It
        // also sets both null flags to 0, so merely reading the list marks the record as set.
        if (gxTv_SdtRecognizeLandmarks_error_Errors == null) {
            gxTv_SdtRecognizeLandmarks_error_Errors = new GXBaseCollection(SdtRecognizeLandmarks_error_errorsItem.class, "RecognizeLandmarks.error.errorsItem", "QuaroVo", remoteHandle);
        }
        gxTv_SdtRecognizeLandmarks_error_Errors_N = ((byte) (0));
        sdtIsNull = 0;
        return gxTv_SdtRecognizeLandmarks_error_Errors;
    }

    /**
     * Property Errors Set
     */

    public void setgxTv_SdtRecognizeLandmarks_error_Errors(GXBaseCollection<SdtRecognizeLandmarks_error_errorsItem> value) {
        // Passing null here still leaves Errors_N at 0, unlike SetNull.
        gxTv_SdtRecognizeLandmarks_error_Errors_N = ((byte) (0));
        sdtIsNull = 0;
        gxTv_SdtRecognizeLandmarks_error_Errors = value;
    }

    /**
     * sdtIsNull is left unchanged; only the list's own flag and reference are reset.
     */
    public void setgxTv_SdtRecognizeLandmarks_error_Errors_SetNull() {
        gxTv_SdtRecognizeLandmarks_error_Errors_N = ((byte) (1));
        gxTv_SdtRecognizeLandmarks_error_Errors = null;
    }

    public boolean getgxTv_SdtRecognizeLandmarks_error_Errors_IsNull() {
        // Only the reference is checked; Errors_N plays no part in the result.
        if (gxTv_SdtRecognizeLandmarks_error_Errors == null) {
            return true;
        }
        return false;
    }

    public byte getgxTv_SdtRecognizeLandmarks_error_Errors_N() {
        return gxTv_SdtRecognizeLandmarks_error_Errors_N;
    }

    public void initialize(int remoteHandle) {
        initialize();
    }

    /**
     * Resets the strings to "" and marks both the record and the list as null. The collection
     * reference is not touched, so items set earlier remain.
     */
    public void initialize() {
        gxTv_SdtRecognizeLandmarks_error_Code = "";
        sdtIsNull = 1;
        gxTv_SdtRecognizeLandmarks_error_Message = "";
        gxTv_SdtRecognizeLandmarks_error_Status = "";
        gxTv_SdtRecognizeLandmarks_error_Errors_N = ((byte) (1));
        sTagName = "";
    }

    public byte isNull() {
        return sdtIsNull;
    }

    /**
     * Returns the result of clone() typed as this class.
     */
    public SdtRecognizeLandmarks_error Clone() {
        return (SdtRecognizeLandmarks_error) (clone());
    }
}
