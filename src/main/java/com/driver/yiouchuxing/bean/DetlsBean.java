/*
 * One money detail entry with public fields and no methods; it inherits Serializable from DBean,
 * and money is held as a double.
 */
package com.driver.yiouchuxing.bean;

public class DetlsBean extends DBean {

    public String cardName;
    public String thirdNo;
    public int type;
    public int status;//审核状态，1余额明细，2零钱提现明细。Status:1--等待，2--审核中，3--通过，4--拒绝，-5--错误
    public String time;
    public double money;
    public String details;
    public String remark;//提现状态说明；(更新记录备注)
    public String flag;
    public int mode;
    public String opening_bank;

}
