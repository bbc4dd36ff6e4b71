/*
 * Client-side wrapper for the EMV parameter set held by the remote service. The constructor
 * connects the shared binder pool through getInstance and fetches the BINDER_EMV_PARAM interface.
 * Every method after that forwards its arguments to that one proxy and returns its result
 * unchanged. No value is stored or checked locally, and any RemoteException from the service
 * reaches the caller. When the pool may not yet be connected, construct this off the main thread,
 * because getInstance then waits for a connection callback that the main thread delivers.
 */
package sdk4.jalrarix.libemvbinder;

import android.content.Context;
import android.os.RemoteException;

import jalrarix.sdk4.emv.IEmvParamInterface;

public class EmvParam extends BinderPoolClient {

    /**
     * Assigned only in the constructor and never refreshed. After the service dies and the pool
     * reconnects, this object still holds the old proxy, and calls on it throw a RemoteException.
     * A new EmvParam must be created to reach the new connection.
     */
    IEmvParamInterface binder;

    public EmvParam(Context context) {
        // The returned instance is not kept. The call is made only so that the shared static pool,
        // which getBinder reads on the next line, is connected first.
        getInstance(context);
        // getBinder returns null when the pool is not connected, and every later call through
        // binder then fails with a NullPointerException.
        binder = IEmvParamInterface.Stub.asInterface(getBinder(BINDER_EMV_PARAM));
    }

    /**
     * Returns the service's byte form of the whole parameter set, and parseByteArray hands such an
     * array back. The layout is decided by the service, so treat the bytes as opaque and pair the
     * two calls.
     */
    public byte[] toByteArray() throws RemoteException {
        return binder.toByteArray();
    }

    public int parseByteArray(byte[] data) throws RemoteException {
        return binder.parseByteArray(data);
    }

    public String print() throws RemoteException {
        return binder.print();
    }

    /**
     * Each setter returns the service's status code as an int. Nothing in this library checks
     * that result.
     */
    public int setMerchCateCode(String merchCateCode) throws RemoteException {
        return binder.setMerchCateCode(merchCateCode);
    }

    public String getMerchCateCode() throws RemoteException {
        return binder.getMerchCateCode();
    }

    public int setMerchId(String merchId) throws RemoteException {
        return binder.setMerchId(merchId);
    }

    public String getMerchId() throws RemoteException {
        return binder.getMerchId();
    }

    public int setTermId(String termId) throws RemoteException {
        return binder.setTermId(termId);
    }

    public String getTermId() throws RemoteException {
        return binder.getTermId();
    }

    public int setMerchName(String merchName) throws RemoteException {
        return binder.setMerchName(merchName);
    }

    public String getMerchName() throws RemoteException {
        return binder.getMerchName();
    }

    /**
     * Numeric settings such as this one cross the interface as int, while the codes and capability
     * fields around it are strings. Pass the type that the matching getter returns.
     */
    public int setTerminalType(int terminalType) throws RemoteException {
        return binder.setTerminalType(terminalType);
    }

    public int getTerminalType() throws RemoteException {
        return binder.getTerminalType();
    }

    public int setTermCapab(int termCapab) throws RemoteException {
        return binder.setTermCapab(termCapab);
    }

    public int getTermCapab() throws RemoteException {
        return binder.getTermCapab();
    }

    public int setExTermCapab(String exTermCapab) throws RemoteException {
        return binder.setExTermCapab(exTermCapab);
    }

    public String getExTermCapab() throws RemoteException {
        return binder.getExTermCapab();
    }

    public int setCountryCode(String countryCode) throws RemoteException {
        return binder.setCountryCode(countryCode);
    }

    public String getCountryCode() throws RemoteException {
        return binder.getCountryCode();
    }

    /**
     * Currency codes and exponents travel as strings and are passed through exactly as given. This
     * class neither parses nor validates them, so a bad value can only show up in the service's
     * return code.
     */
    public int setTransCurrCode(String transCurrCode) throws RemoteException {
        return binder.setTransCurrCode(transCurrCode);
    }

    public String getTransCurrCode() throws RemoteException {
        return binder.getTransCurrCode();
    }

    public int setTransCurrExp(String transCurrExp) throws RemoteException {
        return binder.setTransCurrExp(transCurrExp);
    }

    public String getTransCurrExp() throws RemoteException {
        return binder.getTransCurrExp();
    }

    public int setReferCurrCode(String referCurrCode) throws RemoteException {
        return binder.setReferCurrCode(referCurrCode);
    }

    public String getReferCurrCode() throws RemoteException {
        return binder.getReferCurrCode();
    }

    public int setReferCurrExp(String referCurrExp) throws RemoteException {
        return binder.setReferCurrExp(referCurrExp);
    }

    public String getReferCurrExp() throws RemoteException {
        return binder.getReferCurrExp();
    }

    public int setReferCurrCon(int referCurrCon) throws RemoteException {
        return binder.setReferCurrCon(referCurrCon);
    }

    public int getReferCurrCon() throws RemoteException {
        return binder.getReferCurrCon();
    }

    public int setTransType(long transType) throws RemoteException {
        return binder.setTransType(transType);
    }

    public long getTransType() throws RemoteException {
        return binder.getTransType();
    }

    public int setGetDataPIN(int getDataPIN) throws RemoteException {
        return binder.setGetDataPIN(getDataPIN);
    }

    public int getGetDataPIN() throws RemoteException {
        return binder.getGetDataPIN();
    }

    public int setForceOnline(int forceOnline) throws RemoteException {
        return binder.setForceOnline(forceOnline);
    }

    public int getForceOnline() throws RemoteException {
        return binder.getForceOnline();
    }

    public int setSupportDefaultTDOL(int supportDefaultTDOL) throws RemoteException {
        return binder.setSupportDefaultTDOL(supportDefaultTDOL);
    }

    public int getSupportDefaultTDOL() throws RemoteException {
        return binder.getSupportDefaultTDOL();
    }

    public int setSupportDefaultDDOL(int supportDefaultDDOL) throws RemoteException {
        return binder.setSupportDefaultDDOL(supportDefaultDDOL);
    }

    public int getSupportDefaultDDOL() throws RemoteException {
        return binder.getSupportDefaultDDOL();
    }

    public int setSupportPSESel(int supportPSESel) throws RemoteException {
        return binder.setSupportPSESel(supportPSESel);
    }

    public int getSupportPSESel() throws RemoteException {
        return binder.getSupportPSESel();
    }

    public int setECTSI(int eCTSI) throws RemoteException {
        return binder.setECTSI(eCTSI);
    }

    public int getECTSI() throws RemoteException {
        return binder.getECTSI();
    }

    public int setTermTransQuali(String termTransQuali) throws RemoteException {
        return binder.setTermTransQuali(termTransQuali);
    }

    public String getTermTransQuali() throws RemoteException {
        return binder.getTermTransQuali();
    }

    /**
     * Amounts go through as raw long values, with no scaling or unit conversion in this class.
     */
    public int setFixedTransAmount(long fixedTransAmount) throws RemoteException {
        return binder.setFixedTransAmount(fixedTransAmount);
    }

    public long getFixedTransAmount() throws RemoteException {
        return binder.getFixedTransAmount();
    }

    public int setFixedCashBackAmount(long fixedCashBackAmount) throws RemoteException {
        return binder.setFixedCashBackAmount(fixedCashBackAmount);
    }

    public long getFixedCashBackAmount() throws RemoteException {
        return binder.getFixedCashBackAmount();
    }

    public int setFixedPasswd(String fixedPasswd) throws RemoteException {
        return binder.setFixedPasswd(fixedPasswd);
    }

    public String getFixedPasswd() throws RemoteException {
        return binder.getFixedPasswd();
    }

    public int setUcDataCaptureFlag(int ucDataCaptureFlag) throws RemoteException {
        return binder.setUcDataCaptureFlag(ucDataCaptureFlag);
    }

    public int getUcDataCaptureFlag() throws RemoteException {
        return binder.getUcDataCaptureFlag();
    }

    /**
     * Unlike the int-returning setters above, this one and the three CL_ setters below return
     * nothing, so the caller gets no status code for them.
     */
    public void setDRLSupportFlag(String DRLSupportFlag) throws RemoteException {
        binder.setDRLSupportFlag(DRLSupportFlag);
    }

    public String getDRLSupportFlag() throws RemoteException {
        return binder.getDRLSupportFlag();
    }

    public void setCL_bCashAUCCheck(String CL_bCashAUCCheck) throws RemoteException {
        binder.setCL_bCashAUCCheck(CL_bCashAUCCheck);
    }

    public String getCL_bCashAUCCheck() throws RemoteException {
        return binder.getCL_bCashAUCCheck();
    }

    public void setCL_bCashBackAUCCheck(String CL_bCashBackAUCCheck) throws RemoteException {
        binder.setCL_bCashBackAUCCheck(CL_bCashBackAUCCheck);
    }

    public String getCL_bCashBackAUCCheck() throws RemoteException {
        return binder.getCL_bCashBackAUCCheck();
    }

    public void setCL_bExceptionFileCheck(String CL_bExceptionFileCheck) throws RemoteException {
        binder.setCL_bExceptionFileCheck(CL_bExceptionFileCheck);
    }


    /**
     * Each getter, this one included, is a separate remote call that reads the value the service
     * holds at that moment. Nothing is cached in this object.
     */
    public String getCL_bExceptionFileCheck() throws RemoteException {
        return binder.getCL_bExceptionFileCheck();
    }
}
