/*
 * Finalizes one student enrolment as a background process and can forward the student's data to
 * CGDIESWebService. execute() checks the browser info against an IP whitelist when that is
 * configured, then runs either the validating path (validaMatricula) or finalizaSemValidacao,
 * which can open accounts and moves a 'P' enrolment to 'T'. The private sendDataToCGDWS loads the
 * Alunos row and its TableLectivo, then calls the static sendDataToCGDWS. That method builds the
 * request field by field, each field gated by a consent flag, and can attach a PDF made by
 * geraComprovativoMorada. Every step reads the SessionMatricula and SessionConfigurations given to
 * the constructor.
 */
package tasks.sianet.iss;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfstring;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import model.cse.dao.AlunoData;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.CursoData;
import model.sia.dao.DocumentosImprimirData;
import model.sia.dao.FichaCGDData;
import model.sia.dao.SIAFactoryHome;

import org.apache.commons.lang.StringUtils;
import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.digitalis.cgd.CGDISConfigurations;
import pt.digitalis.cgd.iesservice.CGDIESRequest;
import pt.digitalis.cgd.iesservice.CGDIESResult;
import pt.digitalis.cgd.iesservice.CGDIESWebService;
import pt.digitalis.cgd.rgpd.CGDConsentStatus;
import pt.digitalis.cgd.rgpd.CGDRGPDManager;
import pt.digitalis.dif.controller.http.WebBrowserInfo;
import pt.digitalis.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.digitalis.dif.exception.InternalFrameworkException;
import pt.digitalis.dif.exception.security.IdentityManagerException;
import pt.digitalis.dif.ioc.DIFIoCRegistry;
import pt.digitalis.dif.model.dataset.DataSetException;
import pt.digitalis.dif.model.dataset.Filter;
import pt.digitalis.dif.model.dataset.FilterType;
import pt.digitalis.dif.model.dataset.JoinType;
import pt.digitalis.dif.model.dataset.Query;
import pt.digitalis.dif.model.sql.GenericBeanAttributes;
import pt.digitalis.dif.presentation.documents.DocumentResponseReportImpl;
import pt.digitalis.dif.presentation.documents.IDocumentResponse;
import pt.digitalis.dif.utils.logging.DIFLogger;
import pt.digitalis.iss.IProcess;
import pt.digitalis.iss.ProcessResults;
import pt.digitalis.siges.SIGESException;
import pt.digitalis.siges.model.ISIGESInstance;
import pt.digitalis.siges.model.data.cse.Alunos;
import pt.digitalis.siges.model.data.cse.TableLectivo;
import pt.digitalis.siges.model.data.sia_optico.MatriculasSiaOpt;
import pt.digitalis.siges.model.data.siges.TableNaciona;
import pt.digitalis.siges.model.rules.sia.config.SIAConfiguration;
import pt.digitalis.siges.model.rules.sia.config.SIARestricoesCicloConfiguration;
import pt.digitalis.siges.model.storedprocs.SIGESStoredProcedures;
import pt.digitalis.siges.model.storedprocs.sia.SIAStoredProcedures;
import pt.digitalis.siges.rgpd.ConsentsSIGES;
import pt.digitalis.siges.users.preferences.NetpaUserPreferencesException;
import pt.digitalis.utils.common.DateUtils;
import pt.digitalis.utils.config.ConfigurationException;
import pt.digitalis.utils.reporting.ReportExportFormat;

import services.caixaiu.cgd.wingman.iesservice.FindFormRequest;
import services.caixaiu.cgd.wingman.iesservice.IdentificationCard;
import services.caixaiu.cgd.wingman.iesservice.ObjectFactory;
import services.caixaiu.cgd.wingman.iesservice.PostedFile;

import tasks.sianet.ComprovativoMatriculaProcessor;
import tasks.sianet.FinalizarInscricao;
import tasks.sianet.data.SessionConfigurations;
import tasks.sianet.data.SessionMatricula;
import tasks.sianet.requirement.engine.EngineSianetConfiguration;

import util.dateutils.DateConverter;

/**
 * Implements IProcess, so the process runner calls execute(). Each instance holds only the three
 * fields set by its constructor and works on the single enrolment described by them.
 */
public class SiaFinalizeProcess implements IProcess {
	/**
	 * Supplies the enrolment keys (course, student, enrolment number, academic-year code,
	 * semester) and receives the send outcome through setEnvioWSCGDSucesso.
	 */
	private SessionMatricula sessionMatricula;
	/**
	 * Switches that choose the finalization path and what gets generated (fees, accounts,
	 * invoices, history copy), plus the academic year and period used by every step.
	 */
	private SessionConfigurations siaConfigurations;
	/**
	 * Set only by the three-argument constructor; otherwise it stays null. execute passes it to
	 * validateIPHasAccess only when the whitelist setting is on.
	 */
	private WebBrowserInfo webBrowserInfo;

	/**
	 * Leaves webBrowserInfo null. That null is what execute hands to validateIPHasAccess if the
	 * whitelist restriction is enabled.
	 */
	public SiaFinalizeProcess(SessionConfigurations siaConfigurations,
			SessionMatricula sessionMatricula) {
		setSiaConfigurations(siaConfigurations);
		setSessionMatricula(sessionMatricula);
	}
	
	public SiaFinalizeProcess(SessionConfigurations siaConfigurations,
			SessionMatricula sessionMatricula, WebBrowserInfo webBrowserInfo) {
		setSiaConfigurations(siaConfigurations);
		setSessionMatricula(sessionMatricula);
		setWebBrowserInfo(webBrowserInfo);
	}
	
	/**
	 * Renders the address proof as a PDF report. It fills a parameter map from the student's
	 * course and personal data, filters several fields through the consent flags, points the
	 * report at the template path from SIAConfiguration, then compiles and fills it. Any exception
	 * is logged at info level and turns into a null return, so callers must check for null;
	 * sendDataToCGDWS skips the attachment in that case.
	 */
	public static IDocumentResponse geraComprovativoMorada(
			ISIGESInstance siges, String anoLectivo, String periodo,
			Integer anoSemestreCurricular, Alunos aluno, CGDConsentStatus consentStatus) throws HibernateException,
			IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, SIGESException {
		try {

			DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl(
					"ComprovativoMorada", ReportExportFormat.PDF);

			Map<String, Object> props = new HashMap<String, Object>();

			props.put("nomeInstituicao", aluno.getCursos().getTableInstituic()
					.getDescInstituic());
			// The period description is added in brackets only when periodo is not blank. A blank
			// period leaves just the year description, and a non-blank one gives "<year>
			// [<period>]".
			props.put(
					"descLectivo",
					SIGESStoredProcedures.getAnoLectivoDescription(anoLectivo)
							+ (StringUtils.isBlank(periodo) ? ""
									: " [" + SIGESStoredProcedures.getDescricaoPeriodo(periodo) + "]"));
			// Appending "" turns the numeric codes into the strings the report parameters expect.
			props.put("cdCurso", aluno.getId().getCodeCurso() + "");
			props.put("nomeCurso", aluno.getCursos().getNameCurso());
			props.put("anoCurricular", SIGESStoredProcedures
					.getAnoCurricularDescription(anoSemestreCurricular + ""));
			props.put("cdAluno", aluno.getId().getCodeAluno() + "");
			props.put("nomeAluno", aluno.getIndividuo().getNameCompleto());
			props.put("docIdentificacao", aluno.getIndividuo()
					.getIdentificacao());
			props.put("tipoIdentificacao", aluno.getIndividuo()
					.getTableTiposId().getDescTipoId());

			// Optional dates default to an empty string rather than being left out, so the
			// template always receives these keys.
			props.put(
					"dataValidade",
					aluno.getIndividuo().getDateValdId() != null ? DateUtils
							.simpleDateToString(aluno.getIndividuo()
									.getDateValdId()) : "");
			props.put(
					"dataNascimento",
					aluno.getIndividuo().getDateNascimento() != null ? DateUtils
							.simpleDateToString(aluno.getIndividuo()
									.getDateNascimento()) : "");
						
			props.put("morada", aluno.getIndividuo().getDescMorada() != null ? aluno
					.getIndividuo().getDescMorada() : "");
			props.put("nif",
					aluno.getIndividuo().getNumberContribuinte() != null ? aluno
							.getIndividuo().getNumberContribuinte() : "");
			
			// Looks up the fiscal country in the TableNaciona data set by its code. It stays null
			// when the individual has no fiscal country.
			TableNaciona tbNac = aluno.getIndividuo().getTableNacionaByCdPaisFiscal() != null ? siges.getSIGES().getTableNacionaDataSet().get(aluno.getIndividuo().getTableNacionaByCdPaisFiscal().getCodeNaciona()+"") : null;
			
			// Postal code and locality are printed only when a postal record exists and the
			// matching consent flag is set. Otherwise the key holds an empty string.
			if (aluno.getIndividuo().getTablePostaisByIndividuoCodPostalFk() != null)  {
				if (consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoCodigoPostal()) {
					// Joins the postal code and sub-code with a dash, the sub-code passed through
					// fillStringLeft with width 3 and filler "0".
					props.put("codPostal",aluno.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodePostal() +  "-" + pt.digitalis.utils.common.StringUtils.fillStringLeft(aluno.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodeSubcod() + "", 3, "0"));
				}else {
					props.put("codPostal","");
				}
				
				if (consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoLocalidade()) {
					props.put("localidade",aluno.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getDescPostal());
				}else {
					props.put("localidade","");
				}
			}else {
				props.put("codPostal", "");
				props.put("localidade", "");
			}
			// Unlike the postal fields, these keys are not put at all when consent is missing, so
			// the template sees them as absent parameters rather than empty ones.
			if (consentStatus.getDadosPessoaisData().getAutorizo1DadosBasicos()) {
				props.put("paisFiscal",tbNac != null ? tbNac.getDescPais() : "");
			}
			if (consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoTelemovel()) {
				props.put("telemovel",aluno.getIndividuo().getNumberTelemovel() != null ? aluno.getIndividuo().getNumberTelemovel() : "");
			}
			if (consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoTelefone()) {
				props.put("telefone",aluno.getIndividuo().getNumberTelefone() != null ? aluno.getIndividuo().getNumberTelefone() : "");
			}
			// The e-mail is not gated by consentStatus here. Its value is whatever
			// ConsentsSIGES.getAllowedEmailForIndividuo returns for the individual.
			props.put("email",ConsentsSIGES.getAllowedEmailForIndividuo(aluno.getIndividuo()));
			// The issue date printed on the proof is the current system time.
			props.put("data", DateUtils.simpleDateToString(Calendar.getInstance().getTime()));

			if (aluno.getIndividuo().getTableNaturalByCdNatural() != null) {
				props.put("naturalidade", aluno.getIndividuo()
						.getTableNaturalByCdNatural().getDescNatural());
			} else {
				props.put("naturalidade", "");
			}

			// codeFreguesia carries the code of the address parish, not its description, unlike
			// naturalidade, which carries a description.
			if (aluno.getIndividuo().getTableNaturalByCdFregMorada() != null) {
				props.put("codeFreguesia", aluno.getIndividuo()
						.getTableNaturalByCdFregMorada().getCodeNatural()
						.toString());
			} else {
				props.put("codeFreguesia", "");
			}

			// The template path comes from the global SIAConfiguration, not from the session
			// configuration.
			documentResponse.getReport().setTemplatePath(
					SIAConfiguration.getInstance().getComprovativoMorada());
			documentResponse.getReport().setParameters(props);

			// The report runs its own query over the Hibernate session's raw JDBC connection. A
			// transaction is begun before compile and fill and committed afterwards.
			siges.getSession().beginTransaction();
			documentResponse.getReport().compileReport();
			documentResponse.getReport().fillReportFromConnection(siges.getSession().connection());
			siges.getSession().getTransaction().commit();

			return documentResponse;
		} catch (Exception e) {
			// Any failure, including a missing association on aluno, is only logged and leads to
			// the null return below.
			DIFLogger.getLogger().info(e);
		}
		return null;
	}
	/**
	 * Builds a CGDIESRequest and a FindFormRequest for one student and posts them through
	 * CGDIESWebService.sendDataToCGD. Nothing is built or sent unless the individual's consent
	 * status is active; in that case the default result with success false comes back. Each field
	 * is copied only when its consent flag, and usually a non-empty value, allows it. The member,
	 * fiscal and ID card fields go into both requests. A PDF address proof is attached when the
	 * copy consent is given and rendering succeeds.
	 */
	public static CGDIESResult sendDataToCGDWS(Alunos aluno, String cdPeriodo,
			Integer anoSemestreCurricular, TableLectivo tableLectivo) throws SIGESException,
			SQLException, DataSetException, ParseException,
			DatatypeConfigurationException, HibernateException,
			IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, IOException,
			ConfigurationException
			 {
		// Default result for the inactive-consent path: success is false and nothing was sent.
		CGDIESResult result = new CGDIESResult();
		result.setSuccess(false);
		
		ISIGESInstance sigesInstance = null;
		// Resolves the SIGES instance through the IoC registry. It is used below only to render
		// the address proof.
		sigesInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry
				.getRegistry().getImplementation(
						ISIGESInstanceInitializer.class))
				.getSIGESInstance(null);
	
		// Consent is looked up with the individual's id as the business id. Its flags gate nearly
		// every field below.
		CGDConsentStatus consentStatus = CGDRGPDManager.getCGDConsentStatusByBusinessID(aluno.getIndividuo().getIdIndividuo().toString());

		if (consentStatus.isActive()) { 
			CGDIESRequest cgdRequest = new CGDIESRequest();
			FindFormRequest findFormRequest = new FindFormRequest();
			ObjectFactory objectFactory = new ObjectFactory();
			// The course code is narrowed to int through new Long(...).intValue(), while the
			// student code is passed as a Long.
			AlunoData alunoData = CSEFactoryHome.getFactory()
					.getAlunoWithDistrConcFreg(new Long(aluno.getId().getCodeCurso().longValue()).intValue(),
							new Long(aluno.getId().getCodeAluno().longValue()));
			CursoData cursoData = CSEFactoryHome.getFactory().getCurso(new Long(aluno.getId().getCodeCurso().longValue()).intValue());
	
			// FichaCGDData flattens alunoData, cursoData and the consent status into the string
			// getters that feed every field below.
			FichaCGDData ficha = new FichaCGDData(alunoData, cursoData, null,
					null, "NR_BI", cursoData.getCdGrauForm(), anoSemestreCurricular.toString() + "",  consentStatus);
			
			
			// The institution code is mapped to a school id; when no mapping exists, the
			// configured default school code is used. The matched school record supplies IES (its
			// partnerCode) and schoolCode (its id).
			String mappedInstituicao = CGDIESWebService.getMappedInstitutions().get(cursoData.getCdInstituic());
			String IES = "";
			String schoolCode= "";
			GenericBeanAttributes generic = null;
			if (StringUtils.isNotEmpty(mappedInstituicao)) {
				generic = (GenericBeanAttributes)CGDIESWebService.getSchools().query()
					.addFilter(new Filter("id", FilterType.EQUALS, mappedInstituicao))
					.singleValue();	
			}else {
				generic = (GenericBeanAttributes)CGDIESWebService.getSchools().query()
						.addFilter(new Filter("id", FilterType.EQUALS, CGDISConfigurations.getInstance().getSchoolCode()))
						.singleValue();
			}
			IES = generic.getAttributeAsString("partnerCode");
			schoolCode = generic.getAttributeAsString("id");
			
			/** CLIENT PROPERTIES **/
			if (consentStatus.getDadosPessoaisData().getAutorizo1DadosBasicos()) {
				// Basic-data consent gates the client block. IES, member category and member
				// number are set on the client and repeated on the FindFormRequest; the client
				// group is the literal "1" and is set on the client only. The person's name is set
				// in the same block.
				cgdRequest.getClient().setIES(IES);
				findFormRequest.setIES(IES);
				cgdRequest.getClient().setMemberCategoryCode(CGDISConfigurations.getInstance().getMemberCategoryCode());
				
				JAXBElement<String> jaxMemberCategory = objectFactory.createFindFormRequestMemberCategoryCode(CGDISConfigurations.getInstance().getMemberCategoryCode());
				findFormRequest.setMemberCategoryCode(jaxMemberCategory);	
				
				JAXBElement<String> jaxbElementClientGroup = objectFactory.createClientGroup("1");
				cgdRequest.getClient().setGroup(jaxbElementClientGroup);
				cgdRequest.getClient().setMemberNumber(ficha.getNrMembro());
				JAXBElement<String> jaxbFinderFormMemberNumber = objectFactory.createFindFormRequestMemberNumber(ficha.getNrMembro());
				findFormRequest.setMemberNumber(jaxbFinderFormMemberNumber);
				
				/** PERSON PROPERTIES **/
				cgdRequest.getPerson().setName(ficha.getNomeIntAluno());
			}
			// E-mail needs both a non-empty value and its own consent flag.
			if (StringUtils.isNotEmpty(ficha.getEmail()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoEMail()) {
				JAXBElement<String> jaxbElementEmail = objectFactory.createPersonEmail(ficha.getEmail());
				cgdRequest.getPerson().setEmail(jaxbElementEmail);
			}
			/**VALIDAR SE X E RELATIVO A CONFIGURACAO OU NAO*/
			JAXBElement<String> jaxbElementGender = objectFactory.createPersonGenderCode("X"); 
			if (consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoSexo()) {
				if (StringUtils.isNotEmpty(ficha.getSexo()) && ficha.getSexo()!= null && !ficha.getSexo().equals("")) {
					if (ficha.getSexo().equals("M")) {
						jaxbElementGender = objectFactory.createPersonGenderCode("M"); 
					}else if (ficha.getSexo().equals("F")) {
						jaxbElementGender = objectFactory.createPersonGenderCode("F"); 
					}
				}
				cgdRequest.getPerson().setGenderCode(jaxbElementGender);
			}
			
			// The birth date string is parsed with pattern yyyy/MM/dd, e.g. "2001/03/15". It then
			// goes through a GregorianCalendar into an XMLGregorianCalendar.
			if (StringUtils.isNotEmpty(ficha.getDtNascimento()) && consentStatus.getDadosPessoaisData().getAutorizo1DadosBasicos()) {
				GregorianCalendar c = new GregorianCalendar();
				c.setTime(DateConverter.stringToDate(ficha.getDtNascimento(),"yyyy/MM/dd"));
				XMLGregorianCalendar  dtNasc = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
				cgdRequest.getPerson().setBirthDate(dtNasc);
			}
			
			// The fiscal number goes on both the person and the FindFormRequest under basic-data
			// consent.
			if (consentStatus.getDadosPessoaisData().getAutorizo1DadosBasicos()) {
				JAXBElement<String> jaxbElementNrFiscal = objectFactory.createPersonFiscalNumber(ficha.getNrContrib()); 
				cgdRequest.getPerson().setFiscalNumber(jaxbElementNrFiscal);
				
				JAXBElement<String> jaxbFindFormElementNrFiscal = objectFactory.createFindFormRequestFiscalNumber(ficha.getNrContrib()); 
				findFormRequest.setFiscalNumber(jaxbFindFormElementNrFiscal);
			}
			
			if (consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoEstadoCivil()) {
				// Marital status is sent only when the local code has an entry in
				// getMappedMaritalStatuses. Unmapped codes are left out without any error.
				String mappedEstadoCivil = CGDIESWebService.getMappedMaritalStatuses().get(ficha.getCodeEstadoCivilNumber());
				if (StringUtils.isNotEmpty(mappedEstadoCivil)) {
					JAXBElement<String> jaxbElementMaritalStatus = objectFactory.createPersonMaritalStatusCode(mappedEstadoCivil); 
					cgdRequest.getPerson().setMaritalStatusCode(jaxbElementMaritalStatus);
				}
			}
			// Parent names need a non-empty value and their own consent flag each.
			if (StringUtils.isNotEmpty(ficha.getNmMae()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoNomeMae() ) {
				JAXBElement<String> jaxbElementMother = objectFactory.createPersonMother(ficha.getNmMae()); 
				cgdRequest.getPerson().setMother(jaxbElementMother);
			}
			if (StringUtils.isNotEmpty(ficha.getNmPai()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoNomePai()) {
				JAXBElement<String> jaxbElementFather = objectFactory.createPersonFather(ficha.getNmPai()); 
				cgdRequest.getPerson().setFather(jaxbElementFather);
			}
			
			//Naturalidade
			if (StringUtils.isNotEmpty(ficha.getPaisISOCode()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoPais()) {
				// Birthplace country, district, county and parish each need a non-empty value and
				// their own flag. District, county and parish share their flags with the address
				// fields below.
				JAXBElement<String> jaxElement = objectFactory.createPersonPlaceOfBirthCountryCode(ficha.getPaisISOCode());
				cgdRequest.getPerson().setPlaceOfBirthCountryCode(jaxElement );
			}
			if (StringUtils.isNotEmpty(ficha.getNaturalidadeDistrito()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoDistrito()) {
				JAXBElement<String> jaxElement = objectFactory.createPersonPlaceOfBirthDistrict(ficha.getNaturalidadeDistrito());
				cgdRequest.getPerson().setPlaceOfBirthDistrict(jaxElement );
			}
			if (StringUtils.isNotEmpty(ficha.getNatConcelho()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoConcelho()) {
				JAXBElement<String> jaxElement = objectFactory.createPersonPlaceOfBirthCounty(ficha.getNatConcelho());
				cgdRequest.getPerson().setPlaceOfBirthCounty(jaxElement);
			}
			if (StringUtils.isNotEmpty(ficha.getNatFreguesia()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoFreguesia()) {
				JAXBElement<String> jaxElement = objectFactory.createPersonPlaceOfBirthParish(ficha.getNatFreguesia());
				cgdRequest.getPerson().setPlaceOfBirthParish(jaxElement );
			}
			
			
			// Nationality is sent as a one-element ArrayOfstring holding the ISO code.
			if (StringUtils.isNotEmpty(ficha.getNacionalidadeISOCode()) && consentStatus.getDadosPessoaisData().getAutorizo1DadosBasicos()) {
				ArrayOfstring arrayOfString = new ArrayOfstring();
				arrayOfString.getString().add(ficha.getNacionalidadeISOCode());
				cgdRequest.getPerson().setNationalities(arrayOfString);
			}
			
			
			//Morada Correspondencia
			if (StringUtils.isNotEmpty(ficha.getMorada()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoMoradaCorrespondencia()) {
				// Correspondence address fields follow the same pattern of a non-empty value plus
				// the matching consent flag.
				JAXBElement<String> jaxElement = objectFactory.createPersonAddress(ficha.getMorada());
				cgdRequest.getPerson().setAddress(jaxElement );
			}
			if (StringUtils.isNotEmpty(ficha.getLocalidade()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoLocalidade()) {
				JAXBElement<String> jaxElement = objectFactory.createPersonPlace(ficha.getLocalidade());
				cgdRequest.getPerson().setPlace(jaxElement );
			}
			
			if (StringUtils.isNotEmpty(ficha.getDistrito()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoDistrito()) {
				JAXBElement<String> jaxElement = objectFactory.createPersonDistrict(ficha.getDistrito());
				cgdRequest.getPerson().setDistrict(jaxElement );
			}
			
			if (StringUtils.isNotEmpty(ficha.getConcelho()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoConcelho()) {
				JAXBElement<String> jaxElement = objectFactory.createPersonCounty(ficha.getConcelho());
				cgdRequest.getPerson().setCounty(jaxElement );
			}
			
			if (StringUtils.isNotEmpty(ficha.getFreguesia()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoFreguesia()) {
				JAXBElement<String> jaxElement = objectFactory.createPersonParish(ficha.getFreguesia());
				cgdRequest.getPerson().setParish(jaxElement );
			}
			
			
			// The postal code is sent only when both parts are non-empty. It uses the same dash
			// and fillStringLeft format as the address proof.
			if (StringUtils.isNotEmpty(ficha.getCpPosta()) && StringUtils.isNotEmpty(ficha.getSubCpPostal()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoCodigoPostal()) {
				JAXBElement<String> jaxElement = objectFactory.createPersonPostalCode(ficha.getCpPosta() + "-" + pt.digitalis.utils.common.StringUtils.fillStringLeft(ficha.getSubCpPostal(), 3, "0"));
				cgdRequest.getPerson().setPostalCode(jaxElement );
			}
			// The country of residence is always the literal "PT" when the country consent flag is
			// set, whatever the student's own data says.
			if (consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoPais()) {
				JAXBElement<String> jaxElementCountryResidence = objectFactory.createPersonCountryOfResidenceCode("PT"); 
				cgdRequest.getPerson().setCountryOfResidenceCode(jaxElementCountryResidence);
			}
			
			// Phone is gated by getAutorizo2DadosIdentificacaoPaisTelefone, while
			// geraComprovativoMorada gates telefone with getAutorizo2DadosIdentificacaoTelefone.
			if (StringUtils.isNotEmpty(ficha.getTelefone()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoPaisTelefone()) {
				JAXBElement<String> jaxElement = objectFactory.createPersonPhone(ficha.getTelefone());
				cgdRequest.getPerson().setPhone(jaxElement );
			}
			
			if (StringUtils.isNotEmpty(ficha.getTelemovel()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoTelemovel()) {
				JAXBElement<String> jaxElement = objectFactory.createPersonMobilePhone(ficha.getTelemovel());
				cgdRequest.getPerson().setMobilePhone(jaxElement );
			}
			
			//Identificacao
			if (consentStatus.getDadosPessoaisData().getAutorizo1DadosBasicos()) {
				((IdentificationCard)cgdRequest.getPerson().getIdentificationCard().getValue()).setNumber(ficha.getNrBI()); 
				
				// The card number was set just above on the IdentificationCard held inside the
				// person's JAXBElement. The same number also goes to the FindFormRequest.
				JAXBElement<String> jaxElementFinderFormIdentificationCard = objectFactory.createFindFormRequestIdCardNumber(ficha.getNrBI()); 
				findFormRequest.setIdCardNumber(jaxElementFinderFormIdentificationCard);
			}
			// The expiry date uses the same yyyy/MM/dd parsing as the birth date and is written
			// into the same IdentificationCard object.
			if (StringUtils.isNotEmpty(ficha.getDtValBI()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoValidoDocumentoIdentificacao()) {
				GregorianCalendar date = new GregorianCalendar();
				date.setTime(DateConverter.stringToDate(ficha.getDtValBI(),"yyyy/MM/dd"));
				XMLGregorianCalendar dtNrBI = DatatypeFactory.newInstance().newXMLGregorianCalendar(date); 				
				JAXBElement<XMLGregorianCalendar> jaxElement = objectFactory.createIdentificationCardExpirationDate(dtNrBI);
				
				((IdentificationCard)cgdRequest.getPerson().getIdentificationCard().getValue()).setExpirationDate(jaxElement);
			}
			
			
			// The ID type is mapped through getMappedIdentificationTypes and is not consent-gated;
			// unmapped types are left out.
			String mappedIdentification = CGDIESWebService.getMappedIdentificationTypes().get(ficha.getCdTipoId());
			if (StringUtils.isNotEmpty(mappedIdentification)) {
				JAXBElement<String> jaxbElement = objectFactory.createIdentificationCardTypeCode(mappedIdentification);
				((IdentificationCard)cgdRequest.getPerson().getIdentificationCard().getValue()).setTypeCode(jaxbElement);
			}
			
			// The issuer uses isNotBlank, so a whitespace-only value is skipped, unlike the
			// isNotEmpty checks elsewhere.
			if (StringUtils.isNotBlank(ficha.getEntEmi()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoEntidadeEmissoraPaisDocumentoIdentificacao()) {
				JAXBElement<String> jaxElement = objectFactory.createIdentificationCardIssuer(ficha.getEntEmi());
				((IdentificationCard)cgdRequest.getPerson().getIdentificationCard().getValue()).setIssuer(jaxElement);
			}			
			
			// With the worker consent flag, isWorker is true only for the code "S". An empty code
			// gives false.
			if (consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoTrabalhador()) {
				//Worker
				if (StringUtils.isNotEmpty(ficha.getCdEstudadanteTrabalhador())) {
					cgdRequest.getWorker().setIsWorker("S".equals(ficha.getCdEstudadanteTrabalhador()));
				}else {
					cgdRequest.getWorker().setIsWorker(false);
				}
			}
			if (StringUtils.isNotEmpty(ficha.getCdTrabalhoConta()) && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoPorContaOutrem()) {

					// The worker type code is "2" when getCdTrabalhoConta() is "P" and "1" for any
					// other non-empty code.
					String trabalhoPorConta = "1";
					if ("P".equals(ficha.getCdTrabalhoConta())) {
						trabalhoPorConta = "2";
					}
					
					JAXBElement<String> jaxElement = objectFactory.createWorkerWorkerTypeCode(trabalhoPorConta);
					cgdRequest.getWorker().setWorkerTypeCode(jaxElement);
			}
			// The fiscal country goes on the worker element, gated by basic-data consent.
			if (StringUtils.isNotEmpty(ficha.getPaisFiscalISOCode()) && consentStatus.getDadosPessoaisData().getAutorizo1DadosBasicos()) {
				JAXBElement<String> jaxElement = objectFactory.createWorkerFiscalCountryCode(ficha.getPaisFiscalISOCode());
				cgdRequest.getWorker().setFiscalCountryCode(jaxElement);
			}
			
			//Student
			if (consentStatus.getDadosPessoaisData().getAutorizo1DadosBasicos()) {
				// Under basic-data consent the student element gets the school id found above, the
				// course, the student code as a decimal string and anoSemestreCurricular as the
				// academic year. The degree code is added only if it has a mapping.
				cgdRequest.getStudent().setSchoolCode(schoolCode);
				cgdRequest.getStudent().setCourse(ficha.getCurso());
				cgdRequest.getStudent().setStudentNumber(new Long(aluno.getId().getCodeAluno()).toString());
				cgdRequest.getStudent().setAcademicYear(anoSemestreCurricular);
				
				String mappedAcademicDegree = CGDIESWebService.getMappedAccademicDegrees().get(ficha.getCodeGrauEnsino());
				if (StringUtils.isNotEmpty(mappedAcademicDegree)) {
					JAXBElement<String> jaxbElement = objectFactory.createStudentAcademicDegreeCode(mappedAcademicDegree);
					cgdRequest.getStudent().setAcademicDegreeCode(jaxbElement);
				}
			}
			
			// postedFile stays null unless the copy consent is given and the proof renders. In
			// that case the PDF bytes are buffered in memory and attached as
			// comprovativoMorada.pdf.
			PostedFile postedFile = null;
			if (consentStatus.getDadosPessoaisData().getAutorizo5CopiaComprovativo()) {
				IDocumentResponse documentResponse = geraComprovativoMorada(
						sigesInstance, tableLectivo.getCodeLectivo(), cdPeriodo,
						anoSemestreCurricular,aluno, consentStatus);
				ByteArrayOutputStream bout = new ByteArrayOutputStream();
				if (documentResponse != null) {
					documentResponse.writeData(bout);
	
					postedFile = new PostedFile();
					postedFile.setFileName("comprovativoMorada.pdf");
					postedFile.setFileContent(bout.toByteArray());
				}
			}
	
			// The Alunos and TableLectivo entities also travel with the request, next to the
			// mapped fields.
			cgdRequest.setTableLectivo(tableLectivo);
			cgdRequest.setAluno(aluno);
	
			// The service result replaces the default failure result.
			result = CGDIESWebService.sendDataToCGD(cgdRequest, findFormRequest, postedFile);
		}
		return result;
	}

	/**
	 * Runs the finalization and returns the error list keyed by the enrolment number joined with
	 * the academic-year code. Any exception is caught, printed and appended as text to the errors
	 * under the same key, so execute itself does not throw.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public ProcessResults execute() {
		ProcessResults pr = new ProcessResults();

		ArrayList<String> resultErrors = new ArrayList<String>();

		try {
			ISIGESInstance sigesInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry
					.getRegistry().getImplementation(
							ISIGESInstanceInitializer.class))
					.getSIGESInstance(null);
			
			// With the whitelist restriction configured, the browser info must pass
			// validateIPHasAccess. Without it, every caller counts as valid.
			boolean whiteListParaRestringirValidacao =
					SIARestricoesCicloConfiguration.getInstance().getUtilizarWhiteListParaRestringirValidacao();
			Boolean isValidIP = true;
			if (whiteListParaRestringirValidacao) {
				isValidIP = SIARestricoesCicloConfiguration.validateIPHasAccess(getWebBrowserInfo());
			}
			// The validating path runs only for a valid IP and isTornarDefinitivas. A failed IP
			// check and a non-definitive configuration both fall through to finalizaSemValidacao.
			if (isValidIP && getSiaConfigurations().isTornarDefinitivas()) {
				resultErrors = finalizaComValidacao();

				// If validation reported errors, fees can still be calculated without validation
				// unless enrolments with errors are to be rejected. The returned list is still the
				// validation errors, not the messages from this fallback.
				if (resultErrors.size() > 0
						&& !getSiaConfigurations().isRejeitarInscricoes()
						&& getSiaConfigurations()
								.isCalculaPropinasSemValidacao()) {
					finalizaSemValidacao(sigesInstance);
				}
				
				// Data is sent only when validation was clean, the integration is active, the
				// FICHA_CGD property exists and ComprovativoMatriculaProcessor reports the
				// printing phase as active for this enrolment.
				String property = EngineSianetConfiguration.getInstance().getProperty("FICHA_CGD");
				
				if (resultErrors.isEmpty() && CGDISConfigurations.getInstance().getActive() 
						&& property != null && ComprovativoMatriculaProcessor.faseActivaImpressao(getSessionMatricula(), property)) {
					
					CGDConsentStatus consentStatus = getSessionMatricula().getCGDConsentStatus();
					
					if (consentStatus.isActive()) {
						// The enrolment is re-read and sent only if its state is 'D'. Any failure
						// while reading leaves isDefinitiva false, so nothing is sent.
						Boolean isDefinitiva = false;
						try {
							Query<MatriculasSiaOpt> query = sigesInstance.getSIAOptico().getMatriculasSiaOptDataSet().query();
							query = query.addFilter(new Filter(MatriculasSiaOpt.FK().id().CODELECTIVO(), FilterType.EQUALS, getSessionMatricula().getCdLectivo()));
							query = query.addFilter(new Filter(MatriculasSiaOpt.FK().id().NUMBERMATRICULA(), FilterType.EQUALS, getSessionMatricula().getCdMatricula() + ""));
							MatriculasSiaOpt matricula = query.singleValue();
							isDefinitiva = matricula.getCodeEstado().charValue() == 'D';
						}catch (Exception e) {
						}
						if (isDefinitiva) {
							sendDataToCGDWS();
						}	
					}	
				}

			} else {
				resultErrors = finalizaSemValidacao(sigesInstance);
			}
			// Both branches report under the same key, so an empty list means success for this
			// enrolment.
			pr.setResult(getSessionMatricula().getCdMatricula() + getSessionMatricula().getCdLectivo(), resultErrors);
		}catch (Exception e) {
			e.printStackTrace();
			resultErrors.add(e.toString());
			pr.setResult(getSessionMatricula().getCdMatricula() + getSessionMatricula().getCdLectivo(), resultErrors);
		}
		return pr;
	}

	/**
	 * Delegates the whole validation to validaMatricula, passing the history-copy flag, year,
	 * period, course and student. It also passes the isGerarCC, isGerarPropinas, isAtribuirRefMB,
	 * isGerarFactura and isGerarFacturaPrest switches, with the other arguments fixed as null or
	 * false. The returned list is taken as the error list.
	 */
	private ArrayList<String> finalizaComValidacao() throws SQLException {
		ArrayList<String> result = new ArrayList<String>();

		result = SIAFactoryHome.getFactory().validaMatricula(
				getSiaConfigurations().isCopiarHistorico(),
				getSiaConfigurations().getAnoLectivo(),
				getSiaConfigurations().getPeriodo(),
				getSessionMatricula().getCdCurso(),
				getSessionMatricula().getCdAluno(), null, null, null,
				getSiaConfigurations().isGerarCC(),
				getSiaConfigurations().isGerarPropinas(),
				getSiaConfigurations().isAtribuirRefMB(), null,
				getSiaConfigurations().isGerarFactura(),
				getSiaConfigurations().isGerarFacturaPrest(), false, false

		);

		return result;
	}

	/**
	 * Finalizes without validation. When fee calculation without validation is configured, it runs
	 * validaPreHistorico and then abrirContas, whose messages become the result; otherwise the
	 * result is empty. It then moves a 'P' enrolment to 'T' and tries to send data.
	 */
	private ArrayList<String> finalizaSemValidacao(ISIGESInstance sigesInstance) throws SQLException,
			DataSetException {
		ArrayList<String> result = new ArrayList<String>();

		if (getSiaConfigurations().isCalculaPropinasSemValidacao()) {

			SIAFactoryHome.getFactory().validaPreHistorico(
					getSiaConfigurations().getAnoLectivo(),
					getSessionMatricula().getCdCurso(),
					getSessionMatricula().getCdAluno(),
					getSessionMatricula().getCdMatricula(),
					getSiaConfigurations().isCopiarHistorico());

			// abrirContas runs inside a transaction begun and committed explicitly on the
			// instance's session.
			sigesInstance.getSession().beginTransaction();
			result = SIAStoredProcedures.abrirContas(sigesInstance.getSession(),
					getSiaConfigurations().getAnoLectivo(),
					getSiaConfigurations().getPeriodo(),
					getSessionMatricula().getCdCurso(),
					getSessionMatricula().getCdAluno());
			sigesInstance.getSession().getTransaction().commit();
		}

		// The enrolment is found by academic-year code and enrolment number; singleValue expects
		// exactly one match.
		Query<MatriculasSiaOpt> query = sigesInstance.getSIAOptico()
				.getMatriculasSiaOptDataSet().query();
		query = query.addFilter(new Filter(MatriculasSiaOpt.FK().id()
				.CODELECTIVO(), FilterType.EQUALS, getSessionMatricula()
				.getCdLectivo()));
		query = query.addFilter(new Filter(MatriculasSiaOpt.FK().id()
				.NUMBERMATRICULA(), FilterType.EQUALS, getSessionMatricula()
				.getCdMatricula() + ""));

		MatriculasSiaOpt matricula = query.singleValue();

		// Only state 'P' changes to 'T', and every other state is left as is, so repeating the
		// call does not rewrite it.
		if ('P' == matricula.getCodeEstado()) {
			matricula.setCodeEstado('T');

			sigesInstance.getSIAOptico().getMatriculasSiaOptDataSet()
					.update(matricula);
		}
		
		// Send failures are printed and ignored, so they never reach the returned list or stop the
		// finalization.
		try {
			sendDataToCGDWS();
		}catch (Exception e) {
			e.printStackTrace();
		}
		

		return result;
	}

	private SessionMatricula getSessionMatricula() {
		return sessionMatricula;
	}

	private void setSessionMatricula(SessionMatricula sessionMatricula) {
		this.sessionMatricula = sessionMatricula;
	}

	private SessionConfigurations getSiaConfigurations() {
		return siaConfigurations;
	}

	private void setSiaConfigurations(SessionConfigurations siaConfigurations) {
		this.siaConfigurations = siaConfigurations;
	}

	private WebBrowserInfo getWebBrowserInfo() {
		return webBrowserInfo;
	}

	private void setWebBrowserInfo(WebBrowserInfo webBrowserInfo) {
		this.webBrowserInfo = webBrowserInfo;
	}

	/**
	 * Loads the student and academic year for this enrolment, calls the static overload and
	 * records its outcome on the session enrolment. A transaction is begun and committed here only
	 * when none is active, so an outer transaction is left to its owner. Any load failure rolls
	 * back only a transaction begun here and leaves aluno or tbLetivo null, and then nothing is
	 * sent.
	 */
	@SuppressWarnings("deprecation")
	private void sendDataToCGDWS() throws SQLException, ParseException,
			DatatypeConfigurationException, DataSetException, SIGESException,
			HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException,
			IOException, ConfigurationException {

		ISIGESInstance sigesInstance = null;
		Session session = null;
		Alunos aluno = null;
		TableLectivo tbLetivo = null;
		Boolean wasActive = false;

		try {

			sigesInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry
					.getRegistry().getImplementation(
							ISIGESInstanceInitializer.class))
					.getSIGESInstance(null);

			session = sigesInstance.getSession();
			wasActive = session.getTransaction().isActive();
			if (!wasActive) {
				session.beginTransaction();
			}

			// Fetches the Alunos row by student and course code together with the individual,
			// course and institution. Left outer joins add the optional fiscal country, postal
			// code, birthplace and ID type that geraComprovativoMorada reads, so rows without them
			// are still found.
			aluno = (Alunos) sigesInstance
					.getCSE()
					.getAlunosDataSet()
					.query()
					.addJoin(Alunos.FK().individuo(), JoinType.NORMAL)
					.addJoin(Alunos.FK().individuo(), JoinType.NORMAL)
					.addJoin(Alunos.FK().cursos(), JoinType.NORMAL)
					.addJoin(Alunos.FK().cursos().tableInstituic(),
							JoinType.NORMAL)
					.addJoin(
							Alunos.FK().individuo().tableNacionaByCdPaisFiscal(),
							JoinType.LEFT_OUTER_JOIN)
					.addJoin(
							Alunos.FK().individuo()
									.tablePostaisByIndividuoCodPostalFk(),
							JoinType.LEFT_OUTER_JOIN)
					.addJoin(
							Alunos.FK().individuo().tableNaturalByCdNatural(),
							JoinType.LEFT_OUTER_JOIN)
					.addJoin(Alunos.FK().individuo().tableTiposId(),
							JoinType.LEFT_OUTER_JOIN)
					.addFilter(
							new Filter(Alunos.FK().id().CODEALUNO(),
									FilterType.EQUALS, sessionMatricula
											.getCdAluno().toString()))
					.addFilter(
							new Filter(Alunos.FK().id().CODECURSO(),
									FilterType.EQUALS, sessionMatricula
											.getCdCurso().toString()))
					.singleValue();

			// The academic year is filtered by the property name "codeLectivo" with the session's
			// code.
			tbLetivo = (TableLectivo) sigesInstance
					.getCSE()
					.getTableLectivoDataSet()
					.query()
					.addFilter(
							new Filter("codeLectivo", FilterType.EQUALS, sessionMatricula
									.getCdLectivo()))
					.singleValue();

			if (!wasActive) {
				session.getTransaction().commit();
			}
		} catch (Exception e) {
			if (session != null && !wasActive)
				session.getTransaction().rollback();
		}

		// Both entities must have loaded; otherwise the method returns quietly and
		// envioWSCGDSucesso is left unchanged.
		if (aluno != null && tbLetivo != null) {
			
			// Uses the period from the configuration and the semester from the session enrolment.
			CGDIESResult result = sendDataToCGDWS(aluno, siaConfigurations.getPeriodo(), sessionMatricula.getAnoSemestre(), tbLetivo);
			
			// Stores the success flag on the session enrolment, including false when consent was
			// inactive.
			getSessionMatricula().setEnvioWSCGDSucesso(result.isSuccess());
			
			// When sending failed but the result carries a posted file, its bytes are stored
			// through insertFinalDocument under COMPROVATIVO_MORADA_CGD_DOCUMENT_ID for this
			// enrolment and academic year.
			if (!result.isSuccess() && result.getPostedFile() != null) {
				DocumentosImprimirData docImp = new DocumentosImprimirData();
				
				docImp.setCdLectivo(sessionMatricula.getCdLectivo());
				docImp.setCdMatricula(sessionMatricula.getCdMatricula().toString());
				docImp.setId(FinalizarInscricao.COMPROVATIVO_MORADA_CGD_DOCUMENT_ID);
				docImp.setDocumento(new ByteArrayInputStream(result.getPostedFile().getFileContent()));
				SIAFactoryHome.getFactory().insertFinalDocument(docImp);
			}
		}
	}
}
