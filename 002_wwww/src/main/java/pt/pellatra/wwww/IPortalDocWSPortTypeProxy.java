/*
 * Wraps a stub obtained from IPortalDocWSLocator behind the same port interface and forwards each
 * interface call to it. The stub is built by the constructors and built again, lazily, before a
 * call whenever an earlier attempt left it null. The endpoint address is held in _endpoint and
 * kept in step with the stub's endpoint property: an address given to a constructor or to
 * setEndpoint is written to the stub, and with none given the stub's own address is read back. The
 * interface methods add no logic of their own: arguments pass through in order, and the result or
 * RemoteException comes back unchanged.
 */
package pt.pellatra.wwww;

import java.rmi.RemoteException;

/**
 * Implements the port interface itself, so an instance can be handed to any code that expects that
 * interface, while the real stub stays in a private field.
 */
public class IPortalDocWSPortTypeProxy implements IPortalDocWSPortType {
  /**
   * Stays null until a constructor argument, setEndpoint, or a successful init with no address
   * supplied fills it in, so getEndpoint can return null.
   */
  private String _endpoint = null;
  /**
   * A null here means no stub exists yet; every forwarding method and getIPortalDocWSPortType test
   * for that and call init before use.
   */
  private IPortalDocWSPortType iPortalDocWSPortType = null;
  
  /**
   * With no address given, init leaves the stub on the locator's own address and copies that
   * address into _endpoint.
   */
  public IPortalDocWSPortTypeProxy() {
    _initIPortalDocWSPortTypeProxy();
  }
  
  /**
   * The address must be stored before init runs, because init only pushes _endpoint onto the stub
   * when it is already non-null; swapping these two lines would leave the stub on the locator's
   * address.
   */
  public IPortalDocWSPortTypeProxy(String endpoint) {
    _endpoint = endpoint;
    _initIPortalDocWSPortTypeProxy();
  }
  
  /**
   * Builds the stub and reconciles its address with _endpoint; it is called only while the stub
   * field is null.
   */
  private void _initIPortalDocWSPortTypeProxy() {
    // Only javax.xml.rpc.ServiceException is caught, and it is dropped without any record, so a
    // failed attempt shows up only as a stub field that is still null.
    try {
      // A fresh locator is created on every attempt; if getiPortalDocWSPort throws, the assignment
      // never happens and the field keeps its null value.
      iPortalDocWSPortType = (new IPortalDocWSLocator()).getiPortalDocWSPort();
      // The null test keeps the Stub casts below from running on a missing port.
      if (iPortalDocWSPortType != null) {
        // An explicit address wins over the locator's: for example, after new
        // IPortalDocWSPortTypeProxy(a) the stub is set to a, while the no-argument constructor
        // reads the stub's address into _endpoint instead.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)iPortalDocWSPortType)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)iPortalDocWSPortType)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  /**
   * Each interface method below follows the same two steps: make sure a stub exists, then hand
   * every argument to it in the same order and return whatever it returns.
   */
  @Override
  public Error associateUserToAuxiliaryModuleMenus(String session_id, int user_id, int[] menu_ids) throws RemoteException{
    // Retries stub creation here, so a proxy whose constructor hit a ServiceException can still
    // work once the locator succeeds.
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    // If the retry above also failed, the field is still null and this call throws
    // NullPointerException rather than RemoteException; a RemoteException from the stub passes
    // straight out to the caller.
    return iPortalDocWSPortType.associateUserToAuxiliaryModuleMenus(session_id, user_id, menu_ids);
  }
  
  /**
   * The operation string is passed through unchecked; the proxy gives it no meaning.
   */
  @Override
  public Error associateUserToGroups(String session_id, int user_id, int[] group_ids, String operation) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.associateUserToGroups(session_id, user_id, group_ids, operation);
  }
  
  /**
   * Unlike most methods here, the session id comes last, after the document id and the array of
   * documents to associate.
   */
  @Override
  public DocumentClassification associate_documents(int iddoc, Associated_Docs[] docs_to_associate, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.associate_documents(iddoc, docs_to_associate, session_id);
  }
  
  /**
   * Takes no session id; the module id, file name and argument array go to the stub exactly as
   * received.
   */
  @Override
  public boolean callAdditionalModule(int module_id, String file, String[] args) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.callAdditionalModule(module_id, file, args);
  }
  
  @Override
  public CancelWorkflowInfo cancelWorkflow(String session_id, String comment, int iddoc) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.cancelWorkflow(session_id, comment, iddoc);
  }
  
  /**
   * Takes only a key string and no session id; the boolean comes back from the stub unchanged.
   */
  @Override
  public boolean checkLicenseIpdoc(String keyID) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.checkLicenseIpdoc(keyID);
  }
  
  /**
   * Seven String parameters are forwarded by position, so swapping any two at a call site still
   * compiles but sends the wrong values, for example admin_uid into basedn.
   */
  @Override
  public boolean createIPDocInstance(String keyID, String description, String domain, String idtenant, String basedn, String admin_uid, String admin_pass) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.createIPDocInstance(keyID, description, domain, idtenant, basedn, admin_uid, admin_pass);
  }
  
  @Override
  public Employee deleteEmployee(int employeeID, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.deleteEmployee(employeeID, session_id);
  }
  
  @Override
  public boolean deleteIPDocInstance(String keyID, String description, String domain) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.deleteIPDocInstance(keyID, description, domain);
  }
  
  @Override
  public Subject deleteSubject(int subjectID, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.deleteSubject(subjectID, session_id);
  }
  
  /**
   * The parameters c and m are passed through as opaque strings along with the NameValue array.
   */
  @Override
  public ExecFuncResult execFunc(String session_id, String c, String m, NameValue[] v) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.execFunc(session_id, c, m, v);
  }
  
  /**
   * Forwards 16 arguments by position; the session id is the twelfth, not the first, and the
   * arrays are handed on as given, without copying or length checks.
   */
  @Override
  public Error executePendingActions(int[] idaccaorev_list, int[] idaccao_list, int[] iddoc_list, String[] doccode_list, String[] keyword_list, int[] action_owner_list, String action_performer, String action_comment, String action_result, String comment_access, String forwardtousers, String session_id, int[] action_code_types, String forwardtogroups, NameValue[] vars, String[] actions_descr) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.executePendingActions(idaccaorev_list, idaccao_list, iddoc_list, doccode_list, keyword_list, action_owner_list, action_performer, action_comment, action_result, comment_access, forwardtousers, session_id, action_code_types, forwardtogroups, vars, actions_descr);
  }
  
  /**
   * Shares its first 14 parameters with executePendingActions, but then takes
   * get_action_form_details and vars, and has no actions_descr, so the two calls cannot share an
   * argument list unchanged.
   */
  @Override
  public Actions executePendingActionsGetNextAction(int[] idaccaorev_list, int[] idaccao_list, int[] iddoc_list, String[] doccode_list, String[] keyword_list, int[] action_owner_list, String action_performer, String action_comment, String action_result, String comment_access, String forwardtousers, String session_id, int[] action_code_types, String forwardtogroups, boolean get_action_form_details, NameValue[] vars) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.executePendingActionsGetNextAction(idaccaorev_list, idaccao_list, iddoc_list, doccode_list, keyword_list, action_owner_list, action_performer, action_comment, action_result, comment_access, forwardtousers, session_id, action_code_types, forwardtogroups, get_action_form_details, vars);
  }
  
  @Override
  public Action[] getActionsByIdactionIdUser(String session_id, int[] idactionrevs, int iduser) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getActionsByIdactionIdUser(session_id, idactionrevs, iduser);
  }
  
  /**
   * Takes no arguments at all, so the same lazy stub check is the only step before the remote
   * call.
   */
  @Override
  public CostCenter[] getAllCostsCenter() throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getAllCostsCenter();
  }
  
  @Override
  public Entity[] getAllEntities() throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getAllEntities();
  }
  
  /**
   * The session id here is the only argument passed to the stub.
   */
  @Override
  public Workflow[] getAllWorkflow(String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getAllWorkflow(session_id);
  }
  
  @Override
  public DocumentClassification[] getAssociatedDocuments(int iddoc, String session_id, int iddocumenttype) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getAssociatedDocuments(iddoc, session_id, iddocumenttype);
  }
  
  @Override
  public AuxiliaryField getAuxiliaryField(String sessionId, int auxiliaryFieldId) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getAuxiliaryField(sessionId, auxiliaryFieldId);
  }
  
  @Override
  public CTE_Individuos[] getCTEIndividuosActivos(int id_cte, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getCTEIndividuosActivos(id_cte, session_id);
  }
  
  @Override
  public CTE[] getCTEsActivas(String session_id, String ids_cte) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getCTEsActivas(session_id, ids_cte);
  }
  
  @Override
  public Contact getContact(int contactID, int entityID) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getContact(contactID, entityID);
  }
  
  @Override
  public CostCenter getCostCenter(String name) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getCostCenter(name);
  }
  
  /**
   * File is not imported from java.io, so it resolves to a type in this package, and the stub's
   * value is returned without conversion.
   */
  @Override
  public File getDocumentByCode(String code, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getDocumentByCode(code, session_id);
  }
  
  @Override
  public DocumentClassification getDocumentClassification(String code, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getDocumentClassification(code, session_id);
  }
  
  @Override
  public DocumentFlowInfo getDocumentFlowInfo(String session_id, int iddoc) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getDocumentFlowInfo(session_id, iddoc);
  }
  
  @Override
  public Document getDocumentInfo(int documentID) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getDocumentInfo(documentID);
  }
  
  @Override
  public DocType getDocumentType(String name) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getDocumentType(name);
  }
  
  /**
   * Same arguments as getDocumentByCode, including the session id in second place, but routed to a
   * different stub operation.
   */
  @Override
  public File getDocumentXmlByCode(String code, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getDocumentXmlByCode(code, session_id);
  }
  
  @Override
  public Documents getDocumentsBy(String session_id, NameValue[] params) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getDocumentsBy(session_id, params);
  }
  
  /**
   * The array of codes is handed to the stub as given; an empty or null array is not checked here.
   */
  @Override
  public File getDocumentsByCodesZIP(String[] codes, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getDocumentsByCodesZIP(codes, session_id);
  }
  
  @Override
  public Document[] getDocumentsByIdsec(String session_id, int idsec) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getDocumentsByIdsec(session_id, idsec);
  }
  
  @Override
  public File getDocumentsXmlByCodesZIP(String[] codes, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getDocumentsXmlByCodesZIP(codes, session_id);
  }
  
  @Override
  public Documents getERPUnsupportedDoctypes(String session_id, int[] iddoctypes) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getERPUnsupportedDoctypes(session_id, iddoctypes);
  }
  
  @Override
  public Employee getEmployee(int employeeID, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getEmployee(employeeID, session_id);
  }
  
  /**
   * Returns the address recorded in this proxy, not one read fresh from the stub, so it stays null
   * if the no-argument constructor's init failed and setEndpoint was never called.
   */
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * Records the new address and, when a stub already exists, writes it to the stub's endpoint
   * property at once.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // With no stub yet, the address is only stored; the next init, run by the next call, then
    // pushes it to the stub because _endpoint is no longer null.
    if (iPortalDocWSPortType != null)
      ((javax.xml.rpc.Stub)iPortalDocWSPortType)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Takes an entity id and no session id.
   */
  @Override
  public Entity getEntity(int entityID) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getEntity(entityID);
  }
  
  @Override
  public Entity getEntityByExtraField(String extraField) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getEntityByExtraField(extraField);
  }
  
  @Override
  public EntityType getEntityType(String name) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getEntityType(name);
  }
  
  @Override
  public EntityType getEntityTypeByID(int entityID) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getEntityTypeByID(entityID);
  }
  
  @Override
  public EntityType getEntityTypeInfo(EntityType info_entity_type) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getEntityTypeInfo(info_entity_type);
  }
  
  @Override
  public Entity[] getEntitybyinfo(Entity info) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getEntitybyinfo(info);
  }
  
  @Override
  public Group[] getGroups(String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getGroups(session_id);
  }
  
  /**
   * Exposes the underlying stub after the same lazy init; it can still return null if the locator
   * keeps failing.
   */
  public IPortalDocWSPortType getIPortalDocWSPortType() {
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType;
  }
  
  @Override
  public String[] getModuleState(String keyID, String module) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getModuleState(keyID, module);
  }
  
  /**
   * Here the session id comes first, before the seven filter arrays and the form details flag.
   */
  @Override
  public Actions getPendingActions(String session_id, int[] idaccaorev_list, int[] idaccao_list, int[] iddoc_list, String[] doccode_list, String[] keyword_list, int[] action_owner_list, int[] action_code_types, boolean get_action_form_details) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getPendingActions(session_id, idaccaorev_list, idaccao_list, iddoc_list, doccode_list, keyword_list, action_owner_list, action_code_types, get_action_form_details);
  }
  
  /**
   * Matches getPendingActions except for an extra user_id string in second place, and returns a
   * String instead of Actions.
   */
  @Override
  public String getPendingActionsXML(String session_id, String user_id, int[] idaccaorev_list, int[] idaccao_list, int[] iddoc_list, String[] doccode_list, String[] keyword_list, int[] action_owner_list, int[] action_code_types, boolean get_action_form_details) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getPendingActionsXML(session_id, user_id, idaccaorev_list, idaccao_list, iddoc_list, doccode_list, keyword_list, action_owner_list, action_code_types, get_action_form_details);
  }
  
  @Override
  public Stamper getStamper(int idworkflow, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getStamper(idworkflow, session_id);
  }
  
  @Override
  public SubCostCenter getSubCostCenter(String name, String ccName) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getSubCostCenter(name, ccName);
  }
  
  @Override
  public Subject getSubject(int subjectID, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getSubject(subjectID, session_id);
  }
  
  /**
   * The User argument is passed as given and the stub returns an array of User.
   */
  @Override
  public User[] getUserInfo(String session_id, User info) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getUserInfo(session_id, info);
  }
  
  @Override
  public UserPermissions getUserPermissions(String session_id, User userinfo, String directory_path) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getUserPermissions(session_id, userinfo, directory_path);
  }
  
  @Override
  public User[] getUsers(String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getUsers(session_id);
  }
  
  @Override
  public Workflow getWorkflow(Workflow workflow_description, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getWorkflow(workflow_description, session_id);
  }
  
  @Override
  public WorkflowInfo[] getWorkflowInfo(int idwork, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.getWorkflowInfo(idwork, session_id);
  }
  
  /**
   * The GuidAdmin object is forwarded together with the session id, and the stub's GuidAdmin
   * result is returned as is.
   */
  @Override
  public GuidAdmin guidAdministration(String session_id, GuidAdmin guid_administration) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.guidAdministration(session_id, guid_administration);
  }
  
  /**
   * The document content travels as a String alongside the classification object and the session
   * id.
   */
  @Override
  public DocumentClassification insertDocument(DocumentClassification documentclassification, String content, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.insertDocument(documentclassification, content, session_id);
  }
  
  @Override
  public Employee insertEmployee(Employee employee, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.insertEmployee(employee, session_id);
  }
  
  @Override
  public CodeComponents lockCode(CodeComponents codecomponents, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.lockCode(codecomponents, session_id);
  }
  
  @Override
  public MoveDocInfo moveDocument(String session_id, int iddoc, String destination) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.moveDocument(session_id, iddoc, destination);
  }
  
  /**
   * The five int parameters after the directory strings are forwarded by position, so their order
   * at the call site must match the signature exactly.
   */
  @Override
  public Error replicate_directory_permissions(String session_id, String base_directory, String directory, int recursive, int assoc_profile, int assoc_doctype, int assoc_workflows, int assoc_macros) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.replicate_directory_permissions(session_id, base_directory, directory, recursive, assoc_profile, assoc_doctype, assoc_workflows, assoc_macros);
  }
  
  /**
   * Forwards ten arguments, two of them User objects; since user_reference and user share a type,
   * swapping them at a call site still compiles.
   */
  @Override
  public Error replicate_permissions_user(String session_id, User user_reference, User user, String directory, int recursive, int assoc_profile, int assoc_doctype, int assoc_workflows, int assoc_macros, int assoc_documents) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.replicate_permissions_user(session_id, user_reference, user, directory, recursive, assoc_profile, assoc_doctype, assoc_workflows, assoc_macros, assoc_documents);
  }
  
  @Override
  public DocumentFlowInfo revertDocumentWorkflow(String session_id, String code, int iddoc) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.revertDocumentWorkflow(session_id, code, iddoc);
  }
  
  /**
   * Takes a Country and no session id.
   */
  @Override
  public Countryresult searchCountries(Country country_info) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.searchCountries(country_info);
  }
  
  @Override
  public DocType searchDocumentType(DocTypeSearch info) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.searchDocumentType(info);
  }
  
  /**
   * Two separate NameValue arrays are forwarded, classif first and other_vars second.
   */
  @Override
  public Documents searchDocuments(String session_id, NameValue[] classif, NameValue[] other_vars) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.searchDocuments(session_id, classif, other_vars);
  }
  
  @Override
  public Employee[] searchEmployee(String employeeDescription, String employeeAcronym, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.searchEmployee(employeeDescription, employeeAcronym, session_id);
  }
  
  @Override
  public Subject[] searchSubject(String subjectDescription, String subjectAcronym, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.searchSubject(subjectDescription, subjectAcronym, session_id);
  }
  
  @Override
  public AuxiliaryFieldData setAuxiliaryFieldData(String sessionId, int auxiliaryFieldId, AuxiliaryFieldData auxiliaryFieldData) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setAuxiliaryFieldData(sessionId, auxiliaryFieldId, auxiliaryFieldData);
  }
  
  @Override
  public Contact setContact(Contact info, int entityID) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setContact(info, entityID);
  }
  
  @Override
  public CostCenter setCostCenter(CostCenter info) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setCostCenter(info);
  }
  
  @Override
  public Country setCountry(Country info) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setCountry(info);
  }
  
  @Override
  public DocumentClassification setDocument(DocumentClassification documentclassification, String content, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setDocument(documentclassification, content, session_id);
  }
  
  /**
   * The proxy keeps no state between setDocumentStartXML, setDocumentChunkXML and
   * setDocumentEndXML; any ordering among them is up to the caller and the service.
   */
  @Override
  public String setDocumentChunkXML(String hash, String type, String content) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setDocumentChunkXML(hash, type, content);
  }
  
  @Override
  public DocumentClassification setDocumentClassification(DocumentClassification docinfo, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setDocumentClassification(docinfo, session_id);
  }
  
  /**
   * The checksum array is forwarded without checks; nothing ties its length to the number of chunk
   * calls made through this proxy.
   */
  @Override
  public String setDocumentEndXML(String documentclassification, String[] checksum) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setDocumentEndXML(documentclassification, checksum);
  }
  
  @Override
  public Document setDocumentInfo(Document info) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setDocumentInfo(info);
  }
  
  /**
   * Takes only the hash string and returns the stub's String result unchanged.
   */
  @Override
  public String setDocumentStartXML(String hash) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setDocumentStartXML(hash);
  }
  
  @Override
  public DocType setDocumentType(DocType info) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setDocumentType(info);
  }
  
  /**
   * The session id arrives first here, spelled sessionid, followed by three strings forwarded in
   * order.
   */
  @Override
  public String setDocumentXML(String sessionid, String documentclassification, String content, String content2) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setDocumentXML(sessionid, documentclassification, content, content2);
  }
  
  @Override
  public Entity setEntity(Entity info) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setEntity(info);
  }
  
  @Override
  public EntityType setEntityType(EntityType info) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setEntityType(info);
  }
  
  @Override
  public Folder setFolder(String session_id, Folder info) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setFolder(session_id, info);
  }
  
  /**
   * Takes a document id and a guid string, with no session id.
   */
  @Override
  public String setGuid(int documentID, String guid) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setGuid(documentID, guid);
  }
  
  @Override
  public SubCostCenter setSubCostCenter(SubCostCenter info) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setSubCostCenter(info);
  }
  
  @Override
  public Subject setSubject(Subject subjectInfo, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setSubject(subjectInfo, session_id);
  }
  
  /**
   * The users array is handed on as given, and the stub returns its own array of User.
   */
  @Override
  public User[] setUser(String session_id, User[] users) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setUser(session_id, users);
  }
  
  @Override
  public User setUserInfo(String session_id, User info) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setUserInfo(session_id, info);
  }
  
  /**
   * All four int ids are forwarded by position after the session id.
   */
  @Override
  public Error setUserPermissions(String session_id, int user_id, int section_id, int profile_id, int recursive_operation) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setUserPermissions(session_id, user_id, section_id, profile_id, recursive_operation);
  }
  
  /**
   * Takes only a configuration array; the returned String comes from the stub unchanged.
   */
  @Override
  public String setUserSession(String[] config) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.setUserSession(config);
  }
  
  @Override
  public Employee updateEmployee(Employee employee, String session_id) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.updateEmployee(employee, session_id);
  }
  
  /**
   * The configs_to_update array is forwarded after the key, description and domain strings.
   */
  @Override
  public boolean updateIPDocInstance(String keyID, String description, String domain, String[] configs_to_update) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.updateIPDocInstance(keyID, description, domain, configs_to_update);
  }
  
  /**
   * Takes a username and password and no session id, and returns the stub's Key unchanged.
   */
  @Override
  public Key userAuthentication(String username, String password) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.userAuthentication(username, password);
  }
  
  /**
   * Same two arguments as userAuthentication, but the stub's answer comes back as a String.
   */
  @Override
  public String userAuthenticationXML(String username, String password) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.userAuthenticationXML(username, password);
  }
  
  /**
   * Forwards 24 arguments strictly by position, mixing int and String values, so each must stay in
   * the declared order to reach the matching parameter.
   */
  @Override
  public String[] webServicesTest(int doc_id, String doc_title, String doc_summary, String doc_code, String doc_type, int doc_type_id, String workflow, int workflow_id, String directory, int directory_id, String author_name, int author_id, int elab_date, String doc_value, String doc_description, String physical_storage, String keyword, String doc_regist, String doc_ref, String entity_type, int entity_type_id, String entity, int entity_id, int doc_primavera) throws RemoteException{
    if (iPortalDocWSPortType == null)
      _initIPortalDocWSPortTypeProxy();
    return iPortalDocWSPortType.webServicesTest(doc_id, doc_title, doc_summary, doc_code, doc_type, doc_type_id, workflow, workflow_id, directory, directory_id, author_name, author_id, elab_date, doc_value, doc_description, physical_storage, keyword, doc_regist, doc_ref, entity_type, entity_type_id, entity, entity_id, doc_primavera);
  }
  
  
}
