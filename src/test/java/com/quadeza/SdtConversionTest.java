/*
 * Round-trips a sync data structure through its entity, JSON and XML forms and compares all four
 * string fields. The company code contains &, < and > so XML escaping is exercised. It also checks
 * that a mismatched closing tag fails the XML load, and that training options read from XML keep
 * their order and number types when written as JSON.
 */
package com.quadeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.quarovo.quarovo.custom.SdtDefinition_Dataset_Option;
import org.junit.Test;

public class SdtConversionTest {
   private static String fields(SdtSDTSyncData s) {
      // Joins the four getters with | so one assertEquals covers every field.
      return s.getgxTv_SdtSDTSyncData_Eventos() + "|" + s.getgxTv_SdtSDTSyncData_Usuarios() + "|" + s.getgxTv_SdtSDTSyncData_Empresas() + "|" + s.getgxTv_SdtSDTSyncData_Codigoempresa();
   }

   @Test
   public void syncDataRoundTripsThroughEntityJsonAndXml() {
      SdtSDTSyncData sdt = new SdtSDTSyncData();
      sdt.setgxTv_SdtSDTSyncData_Eventos("5,7");
      sdt.setgxTv_SdtSDTSyncData_Usuarios("10");
      sdt.setgxTv_SdtSDTSyncData_Empresas("2");
      sdt.setgxTv_SdtSDTSyncData_Codigoempresa("A&B <1>");
      IEntity entity = AndroidContext.ApplicationContext.createEntity("", "SDTSyncData", null);
      sdt.sdttoentity(entity);
      SdtSDTSyncData fromEntity = new SdtSDTSyncData(), fromJson = new SdtSDTSyncData(), fromXml = new SdtSDTSyncData();
      fromEntity.entitytosdt(entity);
      // Both JSON and XML are written with the same flags, false then true, before being read
      // back.
      assertTrue(fromJson.fromJSonString(sdt.toJSonString(false, true), null));
      // The element name given to toxml must match the one fromxml expects, or the load would
      // fail.
      assertTrue(fromXml.fromxml(sdt.toxml(false, true, "SDTSyncData", ""), null, "SDTSyncData"));
      for (SdtSDTSyncData copy : new SdtSDTSyncData[] {fromEntity, fromJson, fromXml})
         assertEquals(fields(sdt), fields(copy));
      // A broken element fails the load. (readxml never gets to return its negative count here: all four
      // fields are strings, so no element can fail inside it.)
      assertFalse(new SdtSDTSyncData().fromxml("<SDTSyncData><Eventos>5</Eventos><Usuarios>10</Usuarios><Empresas>2</Empresa></SDTSyncData>", null, "SDTSyncData"));
   }

   @Test
   public void trainingOptionsReadFromXmlKeepTheirJson() {
      SdtDefinition_Dataset_Option option = new SdtDefinition_Dataset_Option();
      assertTrue(option.fromxml("<Option><Batch>32</Batch><Size><Training>0.8</Training><Testing>0.2</Testing></Size><Seed>7</Seed></Option>", null, "Option"));
      // The JSON keeps the XML child order and writes 32 and 7 as integers and 0.8 and 0.2 as
      // decimals.
      assertEquals("{\"Batch\":32,\"Size\":{\"Training\":0.8,\"Testing\":0.2},\"Seed\":7}", option.toJSonString(false, true));
   }
}
