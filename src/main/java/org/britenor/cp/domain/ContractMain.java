/*
 * Holds one contract's header as a Serializable JavaBean: identifiers, amount, dates, status
 * codes, the buyer, seller and category, the initiating and creating employees and their
 * departments, plus sets of line items and uploaded attachments. Each field has a plain getter and
 * setter that store or return the reference with no checks and no derived values. Any rule between
 * fields, such as the amount against its written form or the status against the undo fields, is
 * kept by callers. The two sets start empty so a new instance has no items rather than null, while
 * every boxed code and date is null until set.
 */
package org.britenor.cp.domain;

import com.drasario.domain.Department;
import com.drasario.domain.Employee;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.britenor.fi.domain.Currency;

/**
 * ContractMain entity.
 */
public class ContractMain implements Serializable {
	// Fields    
	//合同主键
	private Long contractMainId;
	//合同名称
	private String contractTitle;
	//合同编号，显示用
	private String contractCode;
	//合同金额
	private Double contractTotal;
	//合同金额中文大写
	private String contractTotalCap;
	//合同建档日记
	private Date createTime;
	//合同性质
	
	private Short contractType;
	//付款方式
	private PayType payType;
	//币种
	private Currency currency;
	//更新时间
	private Date modifyTime;
	//支付节点
	private String contractContent1;
	//到货期限
	private String contractContent2;
	//合同附件 
	private String contractContent3;
	//合同标的
	private String contractContentTotal;
	//其他补充说明
	private String contractContent4;
	//附加内容：上传文件路径
	private String contractAttachContent;
	//购买方确认日期
	private Date buyerConfirmDate;
	//合同正式生效日期
	private Date contractValidDate;
	//合同完结日期
	private Date contractStopDate;
	//供应方确认日期
	private Date sellerConfirmDate;
	//状态:0：流程中；1：归档；2：废弃
	private Short status;
	//废弃时间
	private Date contractUndoTime;
	//废弃原因
	private Integer undoCauseId;
	//废弃原因说明
	private String undoCauseDesc;
	//合同明细
	private Set<ContractSub> contractSubs = new HashSet<ContractSub>(0);
	//合同供应商 
	private Seller seller;
	//合同类别
	private ContractCategory contractCategory;
	//合同购买方
	private Buyer buyer;
	//合同发起人
	private Employee employee;
	//合同创建者
	private Employee createEmployee;
	//合同所属部门
	private Department department;
	//创建者所在部门
	private Department createDepartment;
	
	//合同草稿,0:草稿
	private Short isDraft;
	//上传的附件集合
	private Set<ContractAttachment> contractAttachments = new HashSet<ContractAttachment>(0);
	
	/**
	 * Stored as a plain Long, not an association, and read only through its accessors.
	 */
	private Long trackId;
	/**
	 * 0:普通投标和邀请招标
	 * 1:竞争性协商采购
	 */
	private Short modelType;
	
	public Long getContractMainId() {
		return contractMainId;
	}

	public void setContractMainId(Long contractMainId) {
		this.contractMainId = contractMainId;
	}

	public String getContractTitle() {
		return contractTitle;
	}

	public void setContractTitle(String contractTitle) {
		this.contractTitle = contractTitle;
	}

	
	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	

	/**
	 * The amount is a boxed Double, so it is null until set. setContractTotal does not refresh
	 * contractTotalCap, so the amount and its written form agree only if callers set both.
	 */
	public Double getContractTotal() {
		return contractTotal;
	}

	public void setContractTotal(Double contractTotal) {
		this.contractTotal = contractTotal;
	}

	public String getContractTotalCap() {
		return contractTotalCap;
	}

	public void setContractTotalCap(String contractTotalCap) {
		this.contractTotalCap = contractTotalCap;
	}

	

	public Short getContractType() {
		return contractType;
	}

	public void setContractType(Short contractType) {
		this.contractType = contractType;
	}

	public PayType getPayType() {
		return payType;
	}

	public void setPayType(PayType payType) {
		this.payType = payType;
	}

	
	

	public String getContractContent1() {
		return contractContent1;
	}

	public void setContractContent1(String contractContent1) {
		this.contractContent1 = contractContent1;
	}

	public String getContractContent2() {
		return contractContent2;
	}

	public void setContractContent2(String contractContent2) {
		this.contractContent2 = contractContent2;
	}

	
	
	public String getContractContent3() {
		return contractContent3;
	}

	public void setContractContent3(String contractContent3) {
		this.contractContent3 = contractContent3;
	}

	public String getContractContentTotal() {
		return contractContentTotal;
	}

	public void setContractContentTotal(String contractContentTotal) {
		this.contractContentTotal = contractContentTotal;
	}

	
	/**
	 * Dates are stored and returned as the same mutable Date objects, so a caller that changes a
	 * returned Date also changes this entity's value.
	 */
	public Date getBuyerConfirmDate() {
		return buyerConfirmDate;
	}

	public void setBuyerConfirmDate(Date buyerConfirmDate) {
		this.buyerConfirmDate = buyerConfirmDate;
	}

	public Date getContractValidDate() {
		return contractValidDate;
	}

	public void setContractValidDate(Date contractValidDate) {
		this.contractValidDate = contractValidDate;
	}

	public Date getContractStopDate() {
		return contractStopDate;
	}

	public void setContractStopDate(Date contractStopDate) {
		this.contractStopDate = contractStopDate;
	}

	

	public Date getSellerConfirmDate() {
		return sellerConfirmDate;
	}

	public void setSellerConfirmDate(Date sellerConfirmDate) {
		this.sellerConfirmDate = sellerConfirmDate;
	}

	
	/**
	 * Returns the raw code with no range check. Setting status does not set contractUndoTime or
	 * the undo cause fields; each has its own setter.
	 */
	public Short getStatus() {
		return status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

	/**
	 * Holds a single path string, apart from the contractAttachments set; updating one does not
	 * touch the other.
	 */
	public String getContractAttachContent() {
		return contractAttachContent;
	}

	public void setContractAttachContent(String contractAttachContent) {
		this.contractAttachContent = contractAttachContent;
	}


	/**
	 * department and createDepartment are separate references, so setting one leaves the other
	 * unchanged; the same holds for employee and createEmployee.
	 */
	public Department getDepartment() {
		return department;
	}

	public void setDepartment(Department department) {
		this.department = department;
	}

	public Department getCreateDepartment() {
		return createDepartment;
	}

	public void setCreateDepartment(Department createDepartment) {
		this.createDepartment = createDepartment;
	}

	

	

	public String getContractContent4() {
		return contractContent4;
	}

	public void setContractContent4(String contractContent4) {
		this.contractContent4 = contractContent4;
	}

	

	
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public Date getContractUndoTime() {
		return contractUndoTime;
	}

	public void setContractUndoTime(Date contractUndoTime) {
		this.contractUndoTime = contractUndoTime;
	}

	
	
	/**
	 * Returns the live set, not a copy, so adding or removing elements changes this contract's
	 * line items directly. The initial empty HashSet keeps it non-null for a new instance until a
	 * setter passes null.
	 */
	public Set<ContractSub> getContractSubs() {
		return this.contractSubs;
	}

	/**
	 * Keeps the caller's set object itself, so later changes made through either reference show in
	 * both.
	 */
	public void setContractSubs(Set<ContractSub> contractSubs) {
		this.contractSubs = contractSubs;
	}

	public Seller getSeller() {
		return seller;
	}

	public void setSeller(Seller seller) {
		this.seller = seller;
	}	

	public ContractCategory getContractCategory() {
		return contractCategory;
	}

	public void setContractCategory(ContractCategory contractCategory) {
		this.contractCategory = contractCategory;
	}

	public Buyer getBuyer() {
		return buyer;
	}

	public void setBuyer(Buyer buyer) {
		this.buyer = buyer;
	}

	

	public Employee getEmployee() {
		return employee;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	
	public Employee getCreateEmployee() {
		return createEmployee;
	}

	public void setCreateEmployee(Employee createEmployee) {
		this.createEmployee = createEmployee;
	}

	/**
	 * The value is null until set, so a check against 0 has to allow for an unset value.
	 */
	public Short getIsDraft() {
		return isDraft;
	}

	public void setIsDraft(Short isDraft) {
		this.isDraft = isDraft;
	}

	

	/**
	 * Like getContractSubs, this returns the live attachment set rather than a copy.
	 */
	public Set<ContractAttachment> getContractAttachments() {
		return contractAttachments;
	}

	public void setContractAttachments(Set<ContractAttachment> contractAttachments) {
		this.contractAttachments = contractAttachments;
	}

	public Long getTrackId() {
		return trackId;
	}

	public void setTrackId(Long trackId) {
		this.trackId = trackId;
	}

	/**
	 * Returns the raw code; values other than 0 and 1 are not rejected here.
	 */
	public Short getModelType() {
		return modelType;
	}

	public void setModelType(Short modelType) {
		this.modelType = modelType;
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public String getUndoCauseDesc() {
		return undoCauseDesc;
	}

	public void setUndoCauseDesc(String undoCauseDesc) {
		this.undoCauseDesc = undoCauseDesc;
	}

	/**
	 * Only the numeric cause id is stored; its free-text explanation lives in undoCauseDesc and is
	 * set separately.
	 */
	public Integer getUndoCauseId() {
		return undoCauseId;
	}

	public void setUndoCauseId(Integer undoCauseId) {
		this.undoCauseId = undoCauseId;
	}
}
