/*
 * Client side of a SOAP port built on Apache Axis. Every operation method packs its arguments into
 * an Object array in signature order and passes it, with the operation name and the expected
 * return class, to invoke. invoke builds a new Call for each request and copies in the session,
 * credential, timeout and endpoint settings held on the stub. It then sets SOAP 1.1 encoding,
 * registers a bean mapping for every class in TYPES, sends the request and converts the reply.
 * Between requests the stub keeps only those settings and the Service given to its constructor.
 */
package pt.pellatra.wwww;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.utils.JavaUtils;

/**
 * Axis stub of the iPortalDoc port: each method sends a SOAP (rpc/encoded) operation of its own name, with its
 * arguments in order, to the endpoint address set on the stub, and converts the answer to its return type.
 */
public class IPortalDocWSBindingStub extends org.apache.axis.client.Stub implements IPortalDocWSPortType {
	/** Namespace of the iPortalDoc operations and types. */
	public static final String NAMESPACE = "urn:IPortalDocWS";

	/** The iPortalDoc types, each a bean sent as the XML type of its simple name. */
	static final Class[] TYPES = {
		Action.class, Actions.class, Associated_Docs.class, AuxiliaryField.class, AuxiliaryFieldData.class,
		CTE.class, CTE_Individuos.class, CancelWorkflowInfo.class, CodeComponents.class, Contact.class,
		CostCenter.class, Country.class, Countryresult.class, DocType.class, DocTypeSearch.class, Document.class,
		DocumentClassification.class, DocumentFlowInfo.class, Documents.class, Employee.class, Entity.class,
		EntityType.class, Error.class, ExecFuncResult.class, File.class, Folder.class, Group.class,
		GuidAdmin.class, Key.class, MoveDocInfo.class, NameValue.class, Stamper.class, SubCostCenter.class,
		Subject.class, User.class, UserPermissions.class, Workflow.class, WorkflowInfo.class
	};

	/**
	 * Stores the Service and the endpoint in Axis's Stub fields without contacting anything. While
	 * the URL is null, invoke leaves each Call's target address unset.
	 */
	public IPortalDocWSBindingStub(URL endpointURL, Service service) {
		super.service = service;
		super.cachedEndpoint = endpointURL;
	}

	/** The endpoint address is null while none is set (Axis's Stub would fail on it). */
	@Override
	public Object _getProperty(String name) {
		// Answers here only for the endpoint property while no endpoint is held. Any other name,
		// and the endpoint once one exists, goes on to Axis's Stub.
		if (ENDPOINT_ADDRESS_PROPERTY.equals(name) && cachedEndpoint == null)
			return null;
		return super._getProperty(name);
	}

	/**
	 * Every operation method goes through here. returnType is a class such as Employee.class,
	 * Action[].class or boolean.class. Any RemoteException from the Call, including Axis faults,
	 * which extend it, reaches the caller unchanged.
	 */
	private Object invoke(String operation, Class returnType, Object[] args) throws RemoteException {
		// A new Call per request means nothing set for one operation carries over to the next. The
		// cast requires the stub's service to be an Axis client Service.
		Call call = new Call((Service) service);
		// maintainSession is copied only when it was set explicitly on the stub; otherwise the
		// Call keeps its own default.
		if (maintainSessionSet)
			call.setMaintainSession(maintainSession);
		// Username, password, timeout and endpoint are each copied only when the stub holds one.
		if (cachedUsername != null)
			call.setUsername(cachedUsername);
		if (cachedPassword != null)
			call.setPassword(cachedPassword);
		if (cachedTimeout != null)
			call.setTimeout(cachedTimeout);
		if (cachedEndpoint != null)
			call.setTargetEndpointAddress(cachedEndpoint);
		// No parameter or return type is declared on the Call. The arguments are written from
		// their runtime classes under SOAP 1.1 encoding.
		call.setEncodingStyle(Constants.URI_SOAP11_ENC);
		// The operation string is the name sent on the wire. Each method's literal must match the
		// service's operation exactly, including forms such as associate_documents and
		// getEntitybyinfo.
		call.setOperationName(new QName(NAMESPACE, operation));
		// Every bean class is mapped on every Call, whatever the operation, so a bean can be
		// written or read anywhere in an argument or a reply. A class missing from TYPES would
		// have no mapping. The XML type is the simple class name in NAMESPACE, for example
		// CTE_Individuos.
		for (Class type : TYPES)
			call.registerTypeMapping(type, new QName(NAMESPACE, type.getSimpleName()), BeanSerializerFactory.class,
					BeanDeserializerFactory.class, false);
		// JavaUtils.convert adapts the decoded reply to returnType, for example turning an array
		// or list into Employee[]. Each caller then casts the Object it gets back.
		return JavaUtils.convert(call.invoke(args), returnType);
	}

	/**
	 * user_id is boxed into an Integer in the argument array, and menu_ids goes as a single array
	 * argument.
	 */
	public Error associateUserToAuxiliaryModuleMenus(String session_id, int user_id, int[] menu_ids) throws RemoteException {
		return (Error) invoke("associateUserToAuxiliaryModuleMenus", Error.class, new Object[] {session_id, user_id, menu_ids});
	}

	public Error associateUserToGroups(String session_id, int user_id, int[] group_ids, String operation) throws RemoteException {
		return (Error) invoke("associateUserToGroups", Error.class, new Object[] {session_id, user_id, group_ids, operation});
	}

	public DocumentClassification associate_documents(int iddoc, Associated_Docs[] docs_to_associate, String session_id) throws RemoteException {
		return (DocumentClassification) invoke("associate_documents", DocumentClassification.class, new Object[] {iddoc, docs_to_associate, session_id});
	}

	/**
	 * For a boolean result, invoke converts the reply to boolean.class, and the cast to Boolean
	 * then unboxes it.
	 */
	public boolean callAdditionalModule(int module_id, String file, String[] args) throws RemoteException {
		return (Boolean) invoke("callAdditionalModule", boolean.class, new Object[] {module_id, file, args});
	}

	public CancelWorkflowInfo cancelWorkflow(String session_id, String comment, int iddoc) throws RemoteException {
		return (CancelWorkflowInfo) invoke("cancelWorkflow", CancelWorkflowInfo.class, new Object[] {session_id, comment, iddoc});
	}

	public boolean checkLicenseIpdoc(String keyID) throws RemoteException {
		return (Boolean) invoke("checkLicenseIpdoc", boolean.class, new Object[] {keyID});
	}

	/**
	 * The seven strings go in signature order. Because the array is positional, swapping two
	 * String arguments still compiles but sends each value in the other's place.
	 */
	public boolean createIPDocInstance(String keyID, String description, String domain, String idtenant, String basedn, String admin_uid, String admin_pass) throws RemoteException {
		return (Boolean) invoke("createIPDocInstance", boolean.class, new Object[] {keyID, description, domain, idtenant, basedn, admin_uid, admin_pass});
	}

	public Employee deleteEmployee(int employeeID, String session_id) throws RemoteException {
		return (Employee) invoke("deleteEmployee", Employee.class, new Object[] {employeeID, session_id});
	}

	public boolean deleteIPDocInstance(String keyID, String description, String domain) throws RemoteException {
		return (Boolean) invoke("deleteIPDocInstance", boolean.class, new Object[] {keyID, description, domain});
	}

	public Subject deleteSubject(int subjectID, String session_id) throws RemoteException {
		return (Subject) invoke("deleteSubject", Subject.class, new Object[] {subjectID, session_id});
	}

	public ExecFuncResult execFunc(String session_id, String c, String m, NameValue[] v) throws RemoteException {
		return (ExecFuncResult) invoke("execFunc", ExecFuncResult.class, new Object[] {session_id, c, m, v});
	}

	/**
	 * Sixteen arguments are copied into the array in exactly the signature's order. Adding or
	 * moving a parameter means changing both lists the same way.
	 */
	public Error executePendingActions(int[] idaccaorev_list, int[] idaccao_list, int[] iddoc_list, String[] doccode_list, String[] keyword_list, int[] action_owner_list, String action_performer, String action_comment, String action_result, String comment_access, String forwardtousers, String session_id, int[] action_code_types, String forwardtogroups, NameValue[] vars, String[] actions_descr) throws RemoteException {
		return (Error) invoke("executePendingActions", Error.class, new Object[] {idaccaorev_list, idaccao_list, iddoc_list, doccode_list, keyword_list, action_owner_list, action_performer, action_comment, action_result, comment_access, forwardtousers, session_id, action_code_types, forwardtogroups, vars, actions_descr});
	}

	/**
	 * Takes the same first fourteen arguments as executePendingActions, then
	 * get_action_form_details boxed as a Boolean, then vars. actions_descr is not among them.
	 */
	public Actions executePendingActionsGetNextAction(int[] idaccaorev_list, int[] idaccao_list, int[] iddoc_list, String[] doccode_list, String[] keyword_list, int[] action_owner_list, String action_performer, String action_comment, String action_result, String comment_access, String forwardtousers, String session_id, int[] action_code_types, String forwardtogroups, boolean get_action_form_details, NameValue[] vars) throws RemoteException {
		return (Actions) invoke("executePendingActionsGetNextAction", Actions.class, new Object[] {idaccaorev_list, idaccao_list, iddoc_list, doccode_list, keyword_list, action_owner_list, action_performer, action_comment, action_result, comment_access, forwardtousers, session_id, action_code_types, forwardtogroups, get_action_form_details, vars});
	}

	public Action[] getActionsByIdactionIdUser(String session_id, int[] idactionrevs, int iduser) throws RemoteException {
		return (Action[]) invoke("getActionsByIdactionIdUser", Action[].class, new Object[] {session_id, idactionrevs, iduser});
	}

	/**
	 * With no arguments, an empty array still goes through invoke, and the reply is converted to
	 * CostCenter[].
	 */
	public CostCenter[] getAllCostsCenter() throws RemoteException {
		return (CostCenter[]) invoke("getAllCostsCenter", CostCenter[].class, new Object[] {});
	}

	public Entity[] getAllEntities() throws RemoteException {
		return (Entity[]) invoke("getAllEntities", Entity[].class, new Object[] {});
	}

	public Workflow[] getAllWorkflow(String session_id) throws RemoteException {
		return (Workflow[]) invoke("getAllWorkflow", Workflow[].class, new Object[] {session_id});
	}

	public DocumentClassification[] getAssociatedDocuments(int iddoc, String session_id, int iddocumenttype) throws RemoteException {
		return (DocumentClassification[]) invoke("getAssociatedDocuments", DocumentClassification[].class, new Object[] {iddoc, session_id, iddocumenttype});
	}

	public AuxiliaryField getAuxiliaryField(String sessionId, int auxiliaryFieldId) throws RemoteException {
		return (AuxiliaryField) invoke("getAuxiliaryField", AuxiliaryField.class, new Object[] {sessionId, auxiliaryFieldId});
	}

	public CTE_Individuos[] getCTEIndividuosActivos(int id_cte, String session_id) throws RemoteException {
		return (CTE_Individuos[]) invoke("getCTEIndividuosActivos", CTE_Individuos[].class, new Object[] {id_cte, session_id});
	}

	public CTE[] getCTEsActivas(String session_id, String ids_cte) throws RemoteException {
		return (CTE[]) invoke("getCTEsActivas", CTE[].class, new Object[] {session_id, ids_cte});
	}

	public Contact getContact(int contactID, int entityID) throws RemoteException {
		return (Contact) invoke("getContact", Contact.class, new Object[] {contactID, entityID});
	}

	public CostCenter getCostCenter(String name) throws RemoteException {
		return (CostCenter) invoke("getCostCenter", CostCenter.class, new Object[] {name});
	}

	/**
	 * File here is this package's bean, not java.io.File, since java.io is not imported.
	 */
	public File getDocumentByCode(String code, String session_id) throws RemoteException {
		return (File) invoke("getDocumentByCode", File.class, new Object[] {code, session_id});
	}

	public DocumentClassification getDocumentClassification(String code, String session_id) throws RemoteException {
		return (DocumentClassification) invoke("getDocumentClassification", DocumentClassification.class, new Object[] {code, session_id});
	}

	public DocumentFlowInfo getDocumentFlowInfo(String session_id, int iddoc) throws RemoteException {
		return (DocumentFlowInfo) invoke("getDocumentFlowInfo", DocumentFlowInfo.class, new Object[] {session_id, iddoc});
	}

	/**
	 * Document is likewise this package's bean. This operation sends no session id.
	 */
	public Document getDocumentInfo(int documentID) throws RemoteException {
		return (Document) invoke("getDocumentInfo", Document.class, new Object[] {documentID});
	}

	public DocType getDocumentType(String name) throws RemoteException {
		return (DocType) invoke("getDocumentType", DocType.class, new Object[] {name});
	}

	public File getDocumentXmlByCode(String code, String session_id) throws RemoteException {
		return (File) invoke("getDocumentXmlByCode", File.class, new Object[] {code, session_id});
	}

	public Documents getDocumentsBy(String session_id, NameValue[] params) throws RemoteException {
		return (Documents) invoke("getDocumentsBy", Documents.class, new Object[] {session_id, params});
	}

	public File getDocumentsByCodesZIP(String[] codes, String session_id) throws RemoteException {
		return (File) invoke("getDocumentsByCodesZIP", File.class, new Object[] {codes, session_id});
	}

	public Document[] getDocumentsByIdsec(String session_id, int idsec) throws RemoteException {
		return (Document[]) invoke("getDocumentsByIdsec", Document[].class, new Object[] {session_id, idsec});
	}

	public File getDocumentsXmlByCodesZIP(String[] codes, String session_id) throws RemoteException {
		return (File) invoke("getDocumentsXmlByCodesZIP", File.class, new Object[] {codes, session_id});
	}

	public Documents getERPUnsupportedDoctypes(String session_id, int[] iddoctypes) throws RemoteException {
		return (Documents) invoke("getERPUnsupportedDoctypes", Documents.class, new Object[] {session_id, iddoctypes});
	}

	public Employee getEmployee(int employeeID, String session_id) throws RemoteException {
		return (Employee) invoke("getEmployee", Employee.class, new Object[] {employeeID, session_id});
	}

	public Entity getEntity(int entityID) throws RemoteException {
		return (Entity) invoke("getEntity", Entity.class, new Object[] {entityID});
	}

	public Entity getEntityByExtraField(String extraField) throws RemoteException {
		return (Entity) invoke("getEntityByExtraField", Entity.class, new Object[] {extraField});
	}

	public EntityType getEntityType(String name) throws RemoteException {
		return (EntityType) invoke("getEntityType", EntityType.class, new Object[] {name});
	}

	public EntityType getEntityTypeByID(int entityID) throws RemoteException {
		return (EntityType) invoke("getEntityTypeByID", EntityType.class, new Object[] {entityID});
	}

	/**
	 * The argument and the result are both EntityType beans, so both directions use the mapping
	 * registered from TYPES.
	 */
	public EntityType getEntityTypeInfo(EntityType info_entity_type) throws RemoteException {
		return (EntityType) invoke("getEntityTypeInfo", EntityType.class, new Object[] {info_entity_type});
	}

	public Entity[] getEntitybyinfo(Entity info) throws RemoteException {
		return (Entity[]) invoke("getEntitybyinfo", Entity[].class, new Object[] {info});
	}

	public Group[] getGroups(String session_id) throws RemoteException {
		return (Group[]) invoke("getGroups", Group[].class, new Object[] {session_id});
	}

	/**
	 * A String[] result needs no bean mapping; convert only adapts the array or list Axis decoded.
	 */
	public String[] getModuleState(String keyID, String module) throws RemoteException {
		return (String[]) invoke("getModuleState", String[].class, new Object[] {keyID, module});
	}

	public Actions getPendingActions(String session_id, int[] idaccaorev_list, int[] idaccao_list, int[] iddoc_list, String[] doccode_list, String[] keyword_list, int[] action_owner_list, int[] action_code_types, boolean get_action_form_details) throws RemoteException {
		return (Actions) invoke("getPendingActions", Actions.class, new Object[] {session_id, idaccaorev_list, idaccao_list, iddoc_list, doccode_list, keyword_list, action_owner_list, action_code_types, get_action_form_details});
	}

	/**
	 * Takes the same lists as getPendingActions with a user_id after the session id. The answer is
	 * returned as an XML string that the caller must parse.
	 */
	public String getPendingActionsXML(String session_id, String user_id, int[] idaccaorev_list, int[] idaccao_list, int[] iddoc_list, String[] doccode_list, String[] keyword_list, int[] action_owner_list, int[] action_code_types, boolean get_action_form_details) throws RemoteException {
		return (String) invoke("getPendingActionsXML", String.class, new Object[] {session_id, user_id, idaccaorev_list, idaccao_list, iddoc_list, doccode_list, keyword_list, action_owner_list, action_code_types, get_action_form_details});
	}

	public Stamper getStamper(int idworkflow, String session_id) throws RemoteException {
		return (Stamper) invoke("getStamper", Stamper.class, new Object[] {idworkflow, session_id});
	}

	public SubCostCenter getSubCostCenter(String name, String ccName) throws RemoteException {
		return (SubCostCenter) invoke("getSubCostCenter", SubCostCenter.class, new Object[] {name, ccName});
	}

	public Subject getSubject(int subjectID, String session_id) throws RemoteException {
		return (Subject) invoke("getSubject", Subject.class, new Object[] {subjectID, session_id});
	}

	public User[] getUserInfo(String session_id, User info) throws RemoteException {
		return (User[]) invoke("getUserInfo", User[].class, new Object[] {session_id, info});
	}

	public UserPermissions getUserPermissions(String session_id, User userinfo, String directory_path) throws RemoteException {
		return (UserPermissions) invoke("getUserPermissions", UserPermissions.class, new Object[] {session_id, userinfo, directory_path});
	}

	public User[] getUsers(String session_id) throws RemoteException {
		return (User[]) invoke("getUsers", User[].class, new Object[] {session_id});
	}

	public Workflow getWorkflow(Workflow workflow_description, String session_id) throws RemoteException {
		return (Workflow) invoke("getWorkflow", Workflow.class, new Object[] {workflow_description, session_id});
	}

	/**
	 * The WorkflowInfo[] result goes through the same conversion as every array reply, built from
	 * the reply rather than from any argument.
	 */
	public WorkflowInfo[] getWorkflowInfo(int idwork, String session_id) throws RemoteException {
		return (WorkflowInfo[]) invoke("getWorkflowInfo", WorkflowInfo[].class, new Object[] {idwork, session_id});
	}

	public GuidAdmin guidAdministration(String session_id, GuidAdmin guid_administration) throws RemoteException {
		return (GuidAdmin) invoke("guidAdministration", GuidAdmin.class, new Object[] {session_id, guid_administration});
	}

	/**
	 * content is sent as a string argument next to the classification bean, followed by the
	 * session id.
	 */
	public DocumentClassification insertDocument(DocumentClassification documentclassification, String content, String session_id) throws RemoteException {
		return (DocumentClassification) invoke("insertDocument", DocumentClassification.class, new Object[] {documentclassification, content, session_id});
	}

	public Employee insertEmployee(Employee employee, String session_id) throws RemoteException {
		return (Employee) invoke("insertEmployee", Employee.class, new Object[] {employee, session_id});
	}

	public CodeComponents lockCode(CodeComponents codecomponents, String session_id) throws RemoteException {
		return (CodeComponents) invoke("lockCode", CodeComponents.class, new Object[] {codecomponents, session_id});
	}

	public MoveDocInfo moveDocument(String session_id, int iddoc, String destination) throws RemoteException {
		return (MoveDocInfo) invoke("moveDocument", MoveDocInfo.class, new Object[] {session_id, iddoc, destination});
	}

	/**
	 * Eight arguments. The int flags are boxed and sent exactly as passed; the stub gives them no
	 * meaning of its own.
	 */
	public Error replicate_directory_permissions(String session_id, String base_directory, String directory, int recursive, int assoc_profile, int assoc_doctype, int assoc_workflows, int assoc_macros) throws RemoteException {
		return (Error) invoke("replicate_directory_permissions", Error.class, new Object[] {session_id, base_directory, directory, recursive, assoc_profile, assoc_doctype, assoc_workflows, assoc_macros});
	}

	/**
	 * Two User beans go out, the reference user before the target user. Swapping them still
	 * compiles.
	 */
	public Error replicate_permissions_user(String session_id, User user_reference, User user, String directory, int recursive, int assoc_profile, int assoc_doctype, int assoc_workflows, int assoc_macros, int assoc_documents) throws RemoteException {
		return (Error) invoke("replicate_permissions_user", Error.class, new Object[] {session_id, user_reference, user, directory, recursive, assoc_profile, assoc_doctype, assoc_workflows, assoc_macros, assoc_documents});
	}

	public DocumentFlowInfo revertDocumentWorkflow(String session_id, String code, int iddoc) throws RemoteException {
		return (DocumentFlowInfo) invoke("revertDocumentWorkflow", DocumentFlowInfo.class, new Object[] {session_id, code, iddoc});
	}

	public Countryresult searchCountries(Country country_info) throws RemoteException {
		return (Countryresult) invoke("searchCountries", Countryresult.class, new Object[] {country_info});
	}

	public DocType searchDocumentType(DocTypeSearch info) throws RemoteException {
		return (DocType) invoke("searchDocumentType", DocType.class, new Object[] {info});
	}

	public Documents searchDocuments(String session_id, NameValue[] classif, NameValue[] other_vars) throws RemoteException {
		return (Documents) invoke("searchDocuments", Documents.class, new Object[] {session_id, classif, other_vars});
	}

	public Employee[] searchEmployee(String employeeDescription, String employeeAcronym, String session_id) throws RemoteException {
		return (Employee[]) invoke("searchEmployee", Employee[].class, new Object[] {employeeDescription, employeeAcronym, session_id});
	}

	public Subject[] searchSubject(String subjectDescription, String subjectAcronym, String session_id) throws RemoteException {
		return (Subject[]) invoke("searchSubject", Subject[].class, new Object[] {subjectDescription, subjectAcronym, session_id});
	}

	public AuxiliaryFieldData setAuxiliaryFieldData(String sessionId, int auxiliaryFieldId, AuxiliaryFieldData auxiliaryFieldData) throws RemoteException {
		return (AuxiliaryFieldData) invoke("setAuxiliaryFieldData", AuxiliaryFieldData.class, new Object[] {sessionId, auxiliaryFieldId, auxiliaryFieldData});
	}

	public Contact setContact(Contact info, int entityID) throws RemoteException {
		return (Contact) invoke("setContact", Contact.class, new Object[] {info, entityID});
	}

	public CostCenter setCostCenter(CostCenter info) throws RemoteException {
		return (CostCenter) invoke("setCostCenter", CostCenter.class, new Object[] {info});
	}

	public Country setCountry(Country info) throws RemoteException {
		return (Country) invoke("setCountry", Country.class, new Object[] {info});
	}

	public DocumentClassification setDocument(DocumentClassification documentclassification, String content, String session_id) throws RemoteException {
		return (DocumentClassification) invoke("setDocument", DocumentClassification.class, new Object[] {documentclassification, content, session_id});
	}

	/**
	 * setDocumentStartXML, setDocumentChunkXML and setDocumentEndXML each make a separate Call.
	 * The stub keeps nothing between them, so whatever ties them together travels in the hash and
	 * the other arguments the caller passes.
	 */
	public String setDocumentChunkXML(String hash, String type, String content) throws RemoteException {
		return (String) invoke("setDocumentChunkXML", String.class, new Object[] {hash, type, content});
	}

	public DocumentClassification setDocumentClassification(DocumentClassification docinfo, String session_id) throws RemoteException {
		return (DocumentClassification) invoke("setDocumentClassification", DocumentClassification.class, new Object[] {docinfo, session_id});
	}

	public String setDocumentEndXML(String documentclassification, String[] checksum) throws RemoteException {
		return (String) invoke("setDocumentEndXML", String.class, new Object[] {documentclassification, checksum});
	}

	public Document setDocumentInfo(Document info) throws RemoteException {
		return (Document) invoke("setDocumentInfo", Document.class, new Object[] {info});
	}

	public String setDocumentStartXML(String hash) throws RemoteException {
		return (String) invoke("setDocumentStartXML", String.class, new Object[] {hash});
	}

	public DocType setDocumentType(DocType info) throws RemoteException {
		return (DocType) invoke("setDocumentType", DocType.class, new Object[] {info});
	}

	public String setDocumentXML(String sessionid, String documentclassification, String content, String content2) throws RemoteException {
		return (String) invoke("setDocumentXML", String.class, new Object[] {sessionid, documentclassification, content, content2});
	}

	public Entity setEntity(Entity info) throws RemoteException {
		return (Entity) invoke("setEntity", Entity.class, new Object[] {info});
	}

	public EntityType setEntityType(EntityType info) throws RemoteException {
		return (EntityType) invoke("setEntityType", EntityType.class, new Object[] {info});
	}

	public Folder setFolder(String session_id, Folder info) throws RemoteException {
		return (Folder) invoke("setFolder", Folder.class, new Object[] {session_id, info});
	}

	/**
	 * documentID is boxed, and the guid string is sent after it.
	 */
	public String setGuid(int documentID, String guid) throws RemoteException {
		return (String) invoke("setGuid", String.class, new Object[] {documentID, guid});
	}

	public SubCostCenter setSubCostCenter(SubCostCenter info) throws RemoteException {
		return (SubCostCenter) invoke("setSubCostCenter", SubCostCenter.class, new Object[] {info});
	}

	public Subject setSubject(Subject subjectInfo, String session_id) throws RemoteException {
		return (Subject) invoke("setSubject", Subject.class, new Object[] {subjectInfo, session_id});
	}

	/**
	 * Users go out as a User[] inside the argument array and come back converted to User[] from
	 * the reply.
	 */
	public User[] setUser(String session_id, User[] users) throws RemoteException {
		return (User[]) invoke("setUser", User[].class, new Object[] {session_id, users});
	}

	public User setUserInfo(String session_id, User info) throws RemoteException {
		return (User) invoke("setUserInfo", User.class, new Object[] {session_id, info});
	}

	/**
	 * Five arguments: the session id, then four ints boxed in order.
	 */
	public Error setUserPermissions(String session_id, int user_id, int section_id, int profile_id, int recursive_operation) throws RemoteException {
		return (Error) invoke("setUserPermissions", Error.class, new Object[] {session_id, user_id, section_id, profile_id, recursive_operation});
	}

	/**
	 * Only the config array is sent; the string answer is returned without further handling.
	 */
	public String setUserSession(String[] config) throws RemoteException {
		return (String) invoke("setUserSession", String.class, new Object[] {config});
	}

	public Employee updateEmployee(Employee employee, String session_id) throws RemoteException {
		return (Employee) invoke("updateEmployee", Employee.class, new Object[] {employee, session_id});
	}

	/**
	 * Sends the configs_to_update array after three strings; the boolean answer is unboxed as in
	 * the other boolean operations.
	 */
	public boolean updateIPDocInstance(String keyID, String description, String domain, String[] configs_to_update) throws RemoteException {
		return (Boolean) invoke("updateIPDocInstance", boolean.class, new Object[] {keyID, description, domain, configs_to_update});
	}

	/**
	 * The credentials go as two string arguments and the answer is a Key bean.
	 * userAuthenticationXML below returns the answer as a string instead.
	 */
	public Key userAuthentication(String username, String password) throws RemoteException {
		return (Key) invoke("userAuthentication", Key.class, new Object[] {username, password});
	}

	public String userAuthenticationXML(String username, String password) throws RemoteException {
		return (String) invoke("userAuthenticationXML", String.class, new Object[] {username, password});
	}

	/**
	 * Twenty-four arguments mixing ints and strings. Each int is boxed in place, and the order
	 * must match the signature one for one.
	 */
	public String[] webServicesTest(int doc_id, String doc_title, String doc_summary, String doc_code, String doc_type, int doc_type_id, String workflow, int workflow_id, String directory, int directory_id, String author_name, int author_id, int elab_date, String doc_value, String doc_description, String physical_storage, String keyword, String doc_regist, String doc_ref, String entity_type, int entity_type_id, String entity, int entity_id, int doc_primavera) throws RemoteException {
		return (String[]) invoke("webServicesTest", String[].class, new Object[] {doc_id, doc_title, doc_summary, doc_code, doc_type, doc_type_id, workflow, workflow_id, directory, directory_id, author_name, author_id, elab_date, doc_value, doc_description, physical_storage, keyword, doc_regist, doc_ref, entity_type, entity_type_id, entity, entity_id, doc_primavera});
	}
}
