package com.driver.yiouchuxing.bean;

public class WalletIndexBean extends DBean {

    public double bysr;//本月预计收入
    public int employee_id;//司机id
    public double dqye;//当前余额
    /**
     * money is an Object, unlike the double amounts around it. Check its runtime type before
     * converting it.
     */
    public Object money;//提现金额
    public String opening_bank;//银行卡号
    public String flag;//是否提现中
    public Object id;
    public Object status;
    public Object type;
    public String cardName;//卡名
    public String bdsjh;//绑定手机号
    public double ljsr;//累计收入
    public String details;
    public int mode;// 1 : 可提现, 2: 审批中, 3: 转账中
    public String time;
    public String times;
    public String txgz;
    public String remark;
    public String thirdNo;//第三方订单号
}
