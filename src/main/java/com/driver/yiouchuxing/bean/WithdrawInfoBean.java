package com.driver.yiouchuxing.bean;

public class WithdrawInfoBean {
    /**
     * id and status are ints, so an unset value reads as 0, not null.
     */
    public int id;//提现记录的id 非空
    public int status;//提现记录的status 非空
    public double actual_withdrawal_amount;//实际到账金额
    public double service_charge;//服务费
    public String withdrawal_days_detail;//提现天数
    public String remark;//提现备注
    public String bankCard;//银行卡
    public double money;//提现金额
    public String time;//申请提现时间
    public String pay_success_time;//转账时间
}
