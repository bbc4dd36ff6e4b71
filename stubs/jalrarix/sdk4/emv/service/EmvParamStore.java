// Stand-in for the terminal's EMV kernel service, which can't be had here: its EMV terminal
// parameters (code 3 in the pool), each kept under its name until it is set again.
package jalrarix.sdk4.emv.service;

import jalrarix.sdk4.emv.IEmvParamInterface;

final class EmvParamStore extends IEmvParamInterface.Stub {

    private final Values values = new Values();

    @Override public byte[] toByteArray() { return values.toByteArray(); }
    @Override public int parseByteArray(byte[] data) { return values.parseByteArray(data); }
    @Override public String print() { return values.print(); }

    @Override public int setMerchCateCode(String merchCateCode) { return values.set("MerchCateCode", merchCateCode); }
    @Override public String getMerchCateCode() { return values.text("MerchCateCode"); }
    @Override public int setMerchId(String merchId) { return values.set("MerchId", merchId); }
    @Override public String getMerchId() { return values.text("MerchId"); }
    @Override public int setTermId(String termId) { return values.set("TermId", termId); }
    @Override public String getTermId() { return values.text("TermId"); }
    @Override public int setMerchName(String merchName) { return values.set("MerchName", merchName); }
    @Override public String getMerchName() { return values.text("MerchName"); }
    @Override public int setTerminalType(int terminalType) { return values.set("TerminalType", terminalType); }
    @Override public int getTerminalType() { return (int) values.number("TerminalType"); }
    @Override public int setTermCapab(int termCapab) { return values.set("TermCapab", termCapab); }
    @Override public int getTermCapab() { return (int) values.number("TermCapab"); }
    @Override public int setExTermCapab(String exTermCapab) { return values.set("ExTermCapab", exTermCapab); }
    @Override public String getExTermCapab() { return values.text("ExTermCapab"); }
    @Override public int setCountryCode(String countryCode) { return values.set("CountryCode", countryCode); }
    @Override public String getCountryCode() { return values.text("CountryCode"); }
    @Override public int setTransCurrCode(String transCurrCode) { return values.set("TransCurrCode", transCurrCode); }
    @Override public String getTransCurrCode() { return values.text("TransCurrCode"); }
    @Override public int setTransCurrExp(String transCurrExp) { return values.set("TransCurrExp", transCurrExp); }
    @Override public String getTransCurrExp() { return values.text("TransCurrExp"); }
    @Override public int setReferCurrCode(String referCurrCode) { return values.set("ReferCurrCode", referCurrCode); }
    @Override public String getReferCurrCode() { return values.text("ReferCurrCode"); }
    @Override public int setReferCurrExp(String referCurrExp) { return values.set("ReferCurrExp", referCurrExp); }
    @Override public String getReferCurrExp() { return values.text("ReferCurrExp"); }
    @Override public int setReferCurrCon(int referCurrCon) { return values.set("ReferCurrCon", referCurrCon); }
    @Override public int getReferCurrCon() { return (int) values.number("ReferCurrCon"); }
    @Override public int setTransType(long transType) { return values.set("TransType", transType); }
    @Override public long getTransType() { return values.number("TransType"); }
    @Override public int setGetDataPIN(int getDataPIN) { return values.set("GetDataPIN", getDataPIN); }
    @Override public int getGetDataPIN() { return (int) values.number("GetDataPIN"); }
    @Override public int setForceOnline(int forceOnline) { return values.set("ForceOnline", forceOnline); }
    @Override public int getForceOnline() { return (int) values.number("ForceOnline"); }
    @Override public int setSupportDefaultTDOL(int supportDefaultTDOL) { return values.set("SupportDefaultTDOL", supportDefaultTDOL); }
    @Override public int getSupportDefaultTDOL() { return (int) values.number("SupportDefaultTDOL"); }
    @Override public int setSupportDefaultDDOL(int supportDefaultDDOL) { return values.set("SupportDefaultDDOL", supportDefaultDDOL); }
    @Override public int getSupportDefaultDDOL() { return (int) values.number("SupportDefaultDDOL"); }
    @Override public int setSupportPSESel(int supportPSESel) { return values.set("SupportPSESel", supportPSESel); }
    @Override public int getSupportPSESel() { return (int) values.number("SupportPSESel"); }
    @Override public int setECTSI(int eCTSI) { return values.set("ECTSI", eCTSI); }
    @Override public int getECTSI() { return (int) values.number("ECTSI"); }
    @Override public int setTermTransQuali(String termTransQuali) { return values.set("TermTransQuali", termTransQuali); }
    @Override public String getTermTransQuali() { return values.text("TermTransQuali"); }
    @Override public int setFixedTransAmount(long fixedTransAmount) { return values.set("FixedTransAmount", fixedTransAmount); }
    @Override public long getFixedTransAmount() { return values.number("FixedTransAmount"); }
    @Override public int setFixedCashBackAmount(long fixedCashBackAmount) { return values.set("FixedCashBackAmount", fixedCashBackAmount); }
    @Override public long getFixedCashBackAmount() { return values.number("FixedCashBackAmount"); }
    @Override public int setFixedPasswd(String fixedPasswd) { return values.set("FixedPasswd", fixedPasswd); }
    @Override public String getFixedPasswd() { return values.text("FixedPasswd"); }
    @Override public int setUcDataCaptureFlag(int ucDataCaptureFlag) { return values.set("UcDataCaptureFlag", ucDataCaptureFlag); }
    @Override public int getUcDataCaptureFlag() { return (int) values.number("UcDataCaptureFlag"); }
    @Override public void setDRLSupportFlag(String DRLSupportFlag) { values.set("DRLSupportFlag", DRLSupportFlag); }
    @Override public String getDRLSupportFlag() { return values.text("DRLSupportFlag"); }
    @Override public void setCL_bCashAUCCheck(String CL_bCashAUCCheck) { values.set("CL_bCashAUCCheck", CL_bCashAUCCheck); }
    @Override public String getCL_bCashAUCCheck() { return values.text("CL_bCashAUCCheck"); }
    @Override public void setCL_bCashBackAUCCheck(String CL_bCashBackAUCCheck) { values.set("CL_bCashBackAUCCheck", CL_bCashBackAUCCheck); }
    @Override public String getCL_bCashBackAUCCheck() { return values.text("CL_bCashBackAUCCheck"); }
    @Override public void setCL_bExceptionFileCheck(String CL_bExceptionFileCheck) { values.set("CL_bExceptionFileCheck", CL_bExceptionFileCheck); }
    @Override public String getCL_bExceptionFileCheck() { return values.text("CL_bExceptionFileCheck"); }
}
