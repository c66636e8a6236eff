/*
 * Gathers, for the repair form PDF, the text, image byte arrays, lists and flags it draws from
 * into one mutable bean: a caller fills it through setters and a generator reads it back through
 * getters. Each setter only assigns its argument and each getter returns the stored value, so no
 * validation, copying, formatting or cross-field rule runs here. Most text fields come in pairs
 * sharing a stem, one plain and one ending in Value, and the two halves are set and read
 * independently. No call order is required, any setter may be called again, and the last call
 * wins.
 */
package doit.com.servicesky.pdf;

import java.util.ArrayList;
import java.util.List;

/**
 * 修繕單PDF產生器-產生pdf所需參數物件
 */
public class RepairFormPdfParams {

  /**
   * Null until setLogo is called; the array is kept by reference, so the caller and whoever reads
   * getLogo share the same bytes.
   */
  private byte[] logo;
  /**
   * Like every String field in this class, this starts null and stays null unless its setter is
   * called, so code reading the getters has to cope with missing text.
   */
  private String companyName;
  private String companyTel;
  private String companyFax;
  private String companyEmail;
  private String companyUrl;
  private String companyAddress;
  private String form;
  /**
   * Starts the plain/Value pairs that fill most of the class: repairNumber and repairNumberValue
   * are separate fields with separate setters, and setting one never touches the other.
   */
  private String repairNumber;
  private String repairNumberValue;
  private String orderNumber;
  private String orderNumberValue;
  /**
   * Has no Value partner, as with serviceInformation and costInformation further down; these three
   * stems are also the ones named by the three rotation flags at the end, though nothing here
   * connects a text field to its flag.
   */
  private String customerInformation;
  private String repairDate;
  private String repairDateValue;
  private String area;
  private String areaValue;
  private String product;
  private String productValue;
  private String productSerial;
  private String productSerialValue;
  private String company;
  private String companyValue;
  private String uniformNumber;
  private String uniformNumberValue;
  private String factory;
  private String factoryValue;
  private String address;
  private String addressValue;
  private String warranty;
  private String warrantyValue;
  private String contact;
  private String contactValue;
  private String workPhone;
  private String workPhoneValue;
  private String cellPhone;
  private String cellPhoneValue;
  private String email;
  private String emailValue;
  private String serviceInformation;
  private String serviceType;
  private String serviceTypeValue;
  private String fixUser;
  private String fixUserValue;
  private String join;
  private String joinValue;
  private String assignedDate;
  private String assignedDateValue;
  private String startDate;
  private String startDateValue;
  private String arrivalDate;
  private String arrivalDateValue;
  private String leaveDate;
  private String leaveDateValue;
  private String issueType;
  private String issueTypeValue;
  private String judge;
  private String judgeValue;
  private String issueDescription;
  private String issueDescriptionValue;
  private String solutionDescription;
  private String solutionDescriptionValue;
  private String costInformation;
  /**
   * Begins a run of seven strings, from number to partTotal, none of which has a Value partner;
   * the row data itself is held apart in parts.
   */
  private String number;
  private String partNumber;
  private String partName;
  private String partSpec;
  private String partCount;
  private String partPrice;
  private String partTotal;
  /**
   * A plain String like the rest; nothing in this class compares it with the size of parts or
   * counts anything.
   */
  private String whenPartListThanFive;
  /**
   * Starts as an empty ArrayList with capacity 0, so getParts yields an empty list, not null,
   * until setParts replaces it. Each element is a String array of any length, and no column count
   * is checked here.
   */
  private List<String[]> parts = new ArrayList<>(0);
  private String partListTotal;
  private String partListTotalValue;
  private String invoice;
  private String invoiceValue;
  private String invoiceTitle;
  private String invoiceTitleValue;
  private String workerCost;
  private String workerCostValue;
  private String remark;
  private String remarkValue;
  private String techCost;
  private String techCostValue;
  private String discount;
  private String discountValue;
  private String subTotal;
  private String subTotalValue;
  private String rate;
  private String rateValue;
  private String currency;
  private String currencyValue;
  private String total;
  private String totalValue;
  private String signed;
  /**
   * Image bytes kept beside the signed string; person/imagePerson and signature/imageSignature
   * follow the same text-plus-bytes shape, and all three arrays stay null until set.
   */
  private byte[] imageSigned;
  private String person;
  private byte[] imagePerson;
  private String scores;
  private String scoresValue;
  private String signature;
  private byte[] imageSignature;
  private String satisfaction;
  private String satisfactionValue;
  /**
   * Defaults to false as a primitive boolean, so the flag is off unless setShowImageAttach(true)
   * is called.
   */
  private boolean showImageAttach;
  private String imageAttach;
  private String partSchedule;
  private String partListEnd;
  private String imageListTitle1;
  private String imageListTitle2;
  /**
   * Both image lists start empty rather than null; they match imageListTitle1 and imageListTitle2
   * only by their numbers, since no code here ties a title to a list.
   */
  private List<byte[]> imageListClass1 = new ArrayList<>(0);
  private List<byte[]> imageListClass2 = new ArrayList<>(0);

  /**
   * The explicit false matches the default for a boolean field, so all three flags start off; each
   * has its own is and set pair at the end of the class.
   */
  private boolean isRotationCustomerInformation = false;
  private boolean isRotationServiceInformation = false;
  private boolean isRoationCostInformation = false;

  /**
   * Stores the caller's array itself, so later writes into that array by the caller show up
   * through getLogo; passing null returns the logo to its initial unset state.
   */
  public void setLogo(byte[] logo) {
    this.logo = logo;
  }

  /**
   * Each company setter overwrites one field and accepts null or empty text without complaint.
   */
  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public void setCompanyTel(String companyTel) {
    this.companyTel = companyTel;
  }

  public void setCompanyFax(String companyFax) {
    this.companyFax = companyFax;
  }

  public void setCompanyEmail(String companyEmail) {
    this.companyEmail = companyEmail;
  }

  public void setCompanyUrl(String companyUrl) {
    this.companyUrl = companyUrl;
  }

  public void setCompanyAddress(String companyAddress) {
    this.companyAddress = companyAddress;
  }

  public void setForm(String form) {
    this.form = form;
  }

  public void setRepairNumber(String repairNumber) {
    this.repairNumber = repairNumber;
  }

  /**
   * Only the Value half of the pair changes; for example, after setRepairNumberValue("A1"),
   * getRepairNumber still returns whatever setRepairNumber last stored, or null.
   */
  public void setRepairNumberValue(String repairNumberValue) {
    this.repairNumberValue = repairNumberValue;
  }

  public void setOrderNumber(String orderNumber) {
    this.orderNumber = orderNumber;
  }

  public void setOrderNumberValue(String orderNumberValue) {
    this.orderNumberValue = orderNumberValue;
  }

  public void setCustomerInformation(String customerInformation) {
    this.customerInformation = customerInformation;
  }

  public void setRepairDate(String repairDate) {
    this.repairDate = repairDate;
  }

  public void setRepairDateValue(String repairDateValue) {
    this.repairDateValue = repairDateValue;
  }

  public void setArea(String area) {
    this.area = area;
  }

  public void setAreaValue(String areaValue) {
    this.areaValue = areaValue;
  }

  public void setProduct(String product) {
    this.product = product;
  }

  public void setProductValue(String productValue) {
    this.productValue = productValue;
  }

  public void setProductSerial(String productSerial) {
    this.productSerial = productSerial;
  }

  public void setProductSerialValue(String productSerialValue) {
    this.productSerialValue = productSerialValue;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  public void setCompanyValue(String companyValue) {
    this.companyValue = companyValue;
  }

  public void setUniformNumber(String uniformNumber) {
    this.uniformNumber = uniformNumber;
  }

  public void setUniformNumberValue(String uniformNumberValue) {
    this.uniformNumberValue = uniformNumberValue;
  }

  public void setFactory(String factory) {
    this.factory = factory;
  }

  public void setFactoryValue(String factoryValue) {
    this.factoryValue = factoryValue;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAddressValue(String addressValue) {
    this.addressValue = addressValue;
  }

  public void setWarranty(String warranty) {
    this.warranty = warranty;
  }

  public void setWarrantyValue(String warrantyValue) {
    this.warrantyValue = warrantyValue;
  }

  public void setContact(String contact) {
    this.contact = contact;
  }

  public void setContactValue(String contactValue) {
    this.contactValue = contactValue;
  }

  public void setWorkPhone(String workPhone) {
    this.workPhone = workPhone;
  }

  public void setWorkPhoneValue(String workPhoneValue) {
    this.workPhoneValue = workPhoneValue;
  }

  public void setCellPhone(String cellPhone) {
    this.cellPhone = cellPhone;
  }

  public void setCellPhoneValue(String cellPhoneValue) {
    this.cellPhoneValue = cellPhoneValue;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setEmailValue(String emailValue) {
    this.emailValue = emailValue;
  }

  public void setServiceInformation(String serviceInformation) {
    this.serviceInformation = serviceInformation;
  }

  public void setServiceType(String serviceType) {
    this.serviceType = serviceType;
  }

  public void setServiceTypeValue(String serviceTypeValue) {
    this.serviceTypeValue = serviceTypeValue;
  }

  public void setFixUser(String fixUser) {
    this.fixUser = fixUser;
  }

  public void setFixUserValue(String fixUserValue) {
    this.fixUserValue = fixUserValue;
  }

  public void setJoin(String join) {
    this.join = join;
  }

  public void setJoinValue(String joinValue) {
    this.joinValue = joinValue;
  }

  public void setAssignedDate(String assignedDate) {
    this.assignedDate = assignedDate;
  }

  public void setAssignedDateValue(String assignedDateValue) {
    this.assignedDateValue = assignedDateValue;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  public void setStartDateValue(String startDateValue) {
    this.startDateValue = startDateValue;
  }

  public void setArrivalDate(String arrivalDate) {
    this.arrivalDate = arrivalDate;
  }

  public void setArrivalDateValue(String arrivalDateValue) {
    this.arrivalDateValue = arrivalDateValue;
  }

  public void setLeaveDate(String leaveDate) {
    this.leaveDate = leaveDate;
  }

  public void setLeaveDateValue(String leaveDateValue) {
    this.leaveDateValue = leaveDateValue;
  }

  public void setIssueType(String issueType) {
    this.issueType = issueType;
  }

  public void setIssueTypeValue(String issueTypeValue) {
    this.issueTypeValue = issueTypeValue;
  }

  public void setJudge(String judge) {
    this.judge = judge;
  }

  public void setJudgeValue(String judgeValue) {
    this.judgeValue = judgeValue;
  }

  public void setIssueDescription(String issueDescription) {
    this.issueDescription = issueDescription;
  }

  public void setIssueDescriptionValue(String issueDescriptionValue) {
    this.issueDescriptionValue = issueDescriptionValue;
  }

  public void setSolutionDescription(String solutionDescription) {
    this.solutionDescription = solutionDescription;
  }

  public void setSolutionDescriptionValue(String solutionDescriptionValue) {
    this.solutionDescriptionValue = solutionDescriptionValue;
  }

  public void setCostInformation(String costInformation) {
    this.costInformation = costInformation;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public void setPartNumber(String partNumber) {
    this.partNumber = partNumber;
  }

  public void setPartName(String partName) {
    this.partName = partName;
  }

  public void setPartSpec(String partSpec) {
    this.partSpec = partSpec;
  }

  public void setPartCount(String partCount) {
    this.partCount = partCount;
  }

  public void setPartPrice(String partPrice) {
    this.partPrice = partPrice;
  }

  public void setPartTotal(String partTotal) {
    this.partTotal = partTotal;
  }

  /**
   * Stores text only; calling it does not alter parts, and changing parts does not alter this
   * field.
   */
  public void setWhenPartListThanFive(String whenPartListThanFive) {
    this.whenPartListThanFive = whenPartListThanFive;
  }

  /**
   * Replaces the whole list object and drops the initial empty list; passing null makes getParts
   * return null, undoing the non-null default set on the field.
   */
  public void setParts(List<String[]> parts) {
    this.parts = parts;
  }

  public void setPartListTotal(String partListTotal) {
    this.partListTotal = partListTotal;
  }

  public void setPartListTotalValue(String partListTotalValue) {
    this.partListTotalValue = partListTotalValue;
  }

  public void setInvoice(String invoice) {
    this.invoice = invoice;
  }

  public void setInvoiceValue(String invoiceValue) {
    this.invoiceValue = invoiceValue;
  }

  public void setInvoiceTitle(String invoiceTitle) {
    this.invoiceTitle = invoiceTitle;
  }

  public void setInvoiceTitleValue(String invoiceTitleValue) {
    this.invoiceTitleValue = invoiceTitleValue;
  }

  public void setWorkerCost(String workerCost) {
    this.workerCost = workerCost;
  }

  public void setWorkerCostValue(String workerCostValue) {
    this.workerCostValue = workerCostValue;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setRemarkValue(String remarkValue) {
    this.remarkValue = remarkValue;
  }

  public void setTechCost(String techCost) {
    this.techCost = techCost;
  }

  public void setTechCostValue(String techCostValue) {
    this.techCostValue = techCostValue;
  }

  public void setDiscount(String discount) {
    this.discount = discount;
  }

  public void setDiscountValue(String discountValue) {
    this.discountValue = discountValue;
  }

  public void setSubTotal(String subTotal) {
    this.subTotal = subTotal;
  }

  public void setSubTotalValue(String subTotalValue) {
    this.subTotalValue = subTotalValue;
  }

  public void setRate(String rate) {
    this.rate = rate;
  }

  public void setRateValue(String rateValue) {
    this.rateValue = rateValue;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setCurrencyValue(String currencyValue) {
    this.currencyValue = currencyValue;
  }

  public void setTotal(String total) {
    this.total = total;
  }

  public void setTotalValue(String totalValue) {
    this.totalValue = totalValue;
  }

  public void setSigned(String signed) {
    this.signed = signed;
  }

  public void setImageSigned(byte[] imageSigned) {
    this.imageSigned = imageSigned;
  }

  public void setPerson(String person) {
    this.person = person;
  }

  public void setImagePerson(byte[] imagePerson) {
    this.imagePerson = imagePerson;
  }

  public void setScores(String scores) {
    this.scores = scores;
  }

  public void setScoresValue(String scoresValue) {
    this.scoresValue = scoresValue;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  public void setImageSignature(byte[] imageSignature) {
    this.imageSignature = imageSignature;
  }

  public void setSatisfaction(String satisfaction) {
    this.satisfaction = satisfaction;
  }

  public void setSatisfactionValue(String satisfactionValue) {
    this.satisfactionValue = satisfactionValue;
  }

  /**
   * Apart from the three rotation setters, this is the only setter taking a primitive, so it can
   * never store null; skipping the call leaves false.
   */
  public void setShowImageAttach(boolean showImageAttach) {
    this.showImageAttach = showImageAttach;
  }

  public void setImageAttach(String imageAttach) {
    this.imageAttach = imageAttach;
  }

  public void setPartSchedule(String partSchedule) {
    this.partSchedule = partSchedule;
  }

  public void setPartListEnd(String partListEnd) {
    this.partListEnd = partListEnd;
  }

  public void setImageListTitle1(String imageListTitle1) {
    this.imageListTitle1 = imageListTitle1;
  }

  public void setImageListTitle2(String imageListTitle2) {
    this.imageListTitle2 = imageListTitle2;
  }

  /**
   * Replaces the list object and keeps it by reference, so rows the caller adds afterwards appear
   * here; null replaces the empty default with null.
   */
  public void setImageListClass1(List<byte[]> imageListClass1) {
    this.imageListClass1 = imageListClass1;
  }

  /**
   * Same rules as the first list; the two lists are independent, so one array may sit in both if
   * the caller adds it to both.
   */
  public void setImageListClass2(List<byte[]> imageListClass2) {
    this.imageListClass2 = imageListClass2;
  }

  /**
   * Returns the stored reference, not a copy, or null if setLogo was never called.
   */
  public byte[] getLogo() {
    return logo;
  }

  public String getCompanyName() {
    return companyName;
  }

  public String getCompanyTel() {
    return companyTel;
  }

  public String getCompanyFax() {
    return companyFax;
  }

  public String getCompanyEmail() {
    return companyEmail;
  }

  public String getCompanyUrl() {
    return companyUrl;
  }

  public String getCompanyAddress() {
    return companyAddress;
  }

  public String getForm() {
    return form;
  }

  public String getRepairNumber() {
    return repairNumber;
  }

  public String getRepairNumberValue() {
    return repairNumberValue;
  }

  public String getOrderNumber() {
    return orderNumber;
  }

  public String getOrderNumberValue() {
    return orderNumberValue;
  }

  public String getCustomerInformation() {
    return customerInformation;
  }

  public String getRepairDate() {
    return repairDate;
  }

  public String getRepairDateValue() {
    return repairDateValue;
  }

  public String getArea() {
    return area;
  }

  public String getAreaValue() {
    return areaValue;
  }

  public String getProduct() {
    return product;
  }

  public String getProductValue() {
    return productValue;
  }

  public String getProductSerial() {
    return productSerial;
  }

  public String getProductSerialValue() {
    return productSerialValue;
  }

  public String getCompany() {
    return company;
  }

  public String getCompanyValue() {
    return companyValue;
  }

  public String getUniformNumber() {
    return uniformNumber;
  }

  public String getUniformNumberValue() {
    return uniformNumberValue;
  }

  public String getFactory() {
    return factory;
  }

  public String getFactoryValue() {
    return factoryValue;
  }

  public String getAddress() {
    return address;
  }

  public String getAddressValue() {
    return addressValue;
  }

  public String getWarranty() {
    return warranty;
  }

  public String getWarrantyValue() {
    return warrantyValue;
  }

  public String getContact() {
    return contact;
  }

  public String getContactValue() {
    return contactValue;
  }

  public String getWorkPhone() {
    return workPhone;
  }

  public String getWorkPhoneValue() {
    return workPhoneValue;
  }

  public String getCellPhone() {
    return cellPhone;
  }

  public String getCellPhoneValue() {
    return cellPhoneValue;
  }

  public String getEmail() {
    return email;
  }

  public String getEmailValue() {
    return emailValue;
  }

  public String getServiceInformation() {
    return serviceInformation;
  }

  public String getServiceType() {
    return serviceType;
  }

  public String getServiceTypeValue() {
    return serviceTypeValue;
  }

  public String getFixUser() {
    return fixUser;
  }

  public String getFixUserValue() {
    return fixUserValue;
  }

  public String getJoin() {
    return join;
  }

  public String getJoinValue() {
    return joinValue;
  }

  public String getAssignedDate() {
    return assignedDate;
  }

  public String getAssignedDateValue() {
    return assignedDateValue;
  }

  public String getStartDate() {
    return startDate;
  }

  public String getStartDateValue() {
    return startDateValue;
  }

  public String getArrivalDate() {
    return arrivalDate;
  }

  public String getArrivalDateValue() {
    return arrivalDateValue;
  }

  public String getLeaveDate() {
    return leaveDate;
  }

  public String getLeaveDateValue() {
    return leaveDateValue;
  }

  public String getIssueType() {
    return issueType;
  }

  public String getIssueTypeValue() {
    return issueTypeValue;
  }

  public String getJudge() {
    return judge;
  }

  public String getJudgeValue() {
    return judgeValue;
  }

  public String getIssueDescription() {
    return issueDescription;
  }

  public String getIssueDescriptionValue() {
    return issueDescriptionValue;
  }

  public String getSolutionDescription() {
    return solutionDescription;
  }

  public String getSolutionDescriptionValue() {
    return solutionDescriptionValue;
  }

  /**
   * Read on its own like the other two stems that have rotation flags; reading it does not consult
   * isRoationCostInformation.
   */
  public String getCostInformation() {
    return costInformation;
  }

  public String getNumber() {
    return number;
  }

  public String getPartNumber() {
    return partNumber;
  }

  public String getPartName() {
    return partName;
  }

  public String getPartSpec() {
    return partSpec;
  }

  public String getPartCount() {
    return partCount;
  }

  public String getPartPrice() {
    return partPrice;
  }

  public String getPartTotal() {
    return partTotal;
  }

  public String getWhenPartListThanFive() {
    return whenPartListThanFive;
  }

  /**
   * Returns the live list, so adding or removing rows through the result changes this object;
   * whether that works depends on the list handed to setParts, since an unmodifiable list throws
   * on add.
   */
  public List<String[]> getParts() {
    return parts;
  }

  public String getPartListTotal() {
    return partListTotal;
  }

  public String getPartListTotalValue() {
    return partListTotalValue;
  }

  public String getInvoice() {
    return invoice;
  }

  public String getInvoiceValue() {
    return invoiceValue;
  }

  public String getInvoiceTitle() {
    return invoiceTitle;
  }

  public String getInvoiceTitleValue() {
    return invoiceTitleValue;
  }

  public String getWorkerCost() {
    return workerCost;
  }

  public String getWorkerCostValue() {
    return workerCostValue;
  }

  public String getRemark() {
    return remark;
  }

  public String getRemarkValue() {
    return remarkValue;
  }

  public String getTechCost() {
    return techCost;
  }

  public String getTechCostValue() {
    return techCostValue;
  }

  public String getDiscount() {
    return discount;
  }

  public String getDiscountValue() {
    return discountValue;
  }

  public String getSubTotal() {
    return subTotal;
  }

  public String getSubTotalValue() {
    return subTotalValue;
  }

  public String getRate() {
    return rate;
  }

  public String getRateValue() {
    return rateValue;
  }

  public String getCurrency() {
    return currency;
  }

  public String getCurrencyValue() {
    return currencyValue;
  }

  public String getTotal() {
    return total;
  }

  public String getTotalValue() {
    return totalValue;
  }

  public String getSigned() {
    return signed;
  }

  /**
   * Null unless setImageSigned was called; the returned array is the stored one, so writes into it
   * change what later readers get.
   */
  public byte[] getImageSigned() {
    return imageSigned;
  }

  public String getPerson() {
    return person;
  }

  /**
   * Same reference rules as getImageSigned; null until setImagePerson is called.
   */
  public byte[] getImagePerson() {
    return imagePerson;
  }

  public String getScores() {
    return scores;
  }

  public String getScoresValue() {
    return scoresValue;
  }

  public String getSignature() {
    return signature;
  }

  /**
   * Same reference rules again; null until setImageSignature is called.
   */
  public byte[] getImageSignature() {
    return imageSignature;
  }

  public String getSatisfaction() {
    return satisfaction;
  }

  public String getSatisfactionValue() {
    return satisfactionValue;
  }

  public String getPartSchedule() {
    return partSchedule;
  }

  public String getPartListEnd() {
    return partListEnd;
  }

  /**
   * Uses the is prefix that JavaBeans gives boolean getters, so bean tools see a property named
   * showImageAttach backed by setShowImageAttach.
   */
  public boolean isShowImageAttach() {
    return showImageAttach;
  }

  public String getImageAttach() {
    return imageAttach;
  }

  public String getImageListTitle1() {
    return imageListTitle1;
  }

  public String getImageListTitle2() {
    return imageListTitle2;
  }

  /**
   * Returns the live list: empty by default, or null after setImageListClass1(null).
   */
  public List<byte[]> getImageListClass1() {
    return imageListClass1;
  }

  /**
   * Same as the first list getter for the second list; reading it never touches imageListClass1.
   */
  public List<byte[]> getImageListClass2() {
    return imageListClass2;
  }

  /**
   * Method and field share the name isRotationCustomerInformation, which Java allows because
   * fields and methods live in separate namespaces; under JavaBeans naming the property is
   * rotationCustomerInformation.
   */
  public boolean isRotationCustomerInformation() {
    return isRotationCustomerInformation;
  }

  /**
   * The setter drops the is from the field name, matching the JavaBeans isX/setX pair for a
   * boolean property.
   */
  public void setRotationCustomerInformation(boolean isRotationCustomerInformation) {
    this.isRotationCustomerInformation = isRotationCustomerInformation;
  }

  public boolean isRotationServiceInformation() {
    return isRotationServiceInformation;
  }

  /**
   * Same rules as the customer flag; the flags are independent, so both may be true at once.
   */
  public void setRotationServiceInformation(boolean isRotationServiceInformation) {
    this.isRotationServiceInformation = isRotationServiceInformation;
  }

  /**
   * Follows the same field-and-method naming as the other two flags; code calling it must use the
   * name exactly as written here.
   */
  public boolean isRoationCostInformation() {
    return isRoationCostInformation;
  }

  /**
   * Sets only this flag; it has no effect on costInformation or on the other two flags.
   */
  public void setRoationCostInformation(boolean isRoationCostInformation) {
    this.isRoationCostInformation = isRoationCostInformation;
  }
}
