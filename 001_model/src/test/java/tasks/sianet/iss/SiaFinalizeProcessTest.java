/*
 * Runs SiaFinalizeProcess on pending enrolments and checks what it leaves: the enrolment's state,
 * whether a current account was opened, the messages ProcessResults keeps under registration
 * number followed by year, and the form and PDF that CGDIESWebService records as received. The
 * fixture inserts lookup rows and six students through student, each with a different input such
 * as a missing fiscal number, a missing consent or a pre-enrolled unit. Each test finalizes its
 * own student, so tests do not touch each other's rows. config and matricula build the process
 * inputs, and system properties switch on optional behaviour.
 */
package tasks.sianet.iss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import model.SigesNetDataUtil;
import model.sia.dao.DocumentosImprimirData;
import model.sia.dao.DocumentosImprimirOracleHome;

import org.junit.BeforeClass;
import org.junit.Test;

import pt.digitalis.cgd.iesservice.CGDIESWebService;
import pt.digitalis.cgd.rgpd.CGDConsentStatus;
import pt.digitalis.cgd.rgpd.CGDDadosPessoaisData;
import pt.digitalis.cgd.rgpd.CGDRGPDManager;
import pt.digitalis.dif.controller.http.WebBrowserInfo;
import pt.digitalis.iss.ProcessResults;
import tasks.sianet.data.SessionConfigurations;
import tasks.sianet.data.SessionMatricula;

/** Finalizing online enrolments of course 9140 (students 914000n, registrations 91400n in 209495). */
public class SiaFinalizeProcessTest {

	/**
	 * Runs the statements in order on one connection and then closes it; no result is read.
	 */
	static void exec(String... sqls) throws Exception {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		for (String sql : sqls)
			stat.execute(sql);
		conn.close();
	}

	/**
	 * Returns the first column of the first row, or null when nothing matches, which tests use to
	 * show that no account exists.
	 */
	static String query(String sql) throws Exception {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			ResultSet rs = conn.createStatement().executeQuery(sql);
			return rs.next() ? rs.getString(1) : null;
		} finally {
			conn.close();
		}
	}

	/** Student 914000n with registration 91400n, pending; nif null for none; consent given when consent. */
	static void student(int n, String nif, boolean consent) throws Exception {
		// The ids come from string concatenation: n=3 gives student 9140003, registration and
		// individual 914003, and birth date 2001-03-03.
		exec("insert into cse.t_alunos (cd_curso, cd_aluno, id_aluno, id_individuo) values (9140, 914000" + n + ", 91400" + n
				+ ", 91400" + n + ")",
				"insert into siges.t_individuo (id_individuo, nome, nm_completo, identificacao, cd_tipo_id, nr_contribuinte, "
						+ "cd_pais_fiscal, cd_naciona, ds_morada, cd_postal, cd_subpos, email, sexo, identificacao_bancaria, dt_nascimento, cd_pais_morada, deslocado) values (91400"
						+ n + ", 'Rui " + n + "', 'Rui Zambujal " + n + "', '1234567" + n + "', 914, "
						+ (nif == null ? "null" : "'" + nif + "'") + ", 914001, 914001, 'Rua Z " + n
						+ "', 9140, 1, 'rui" + n + "@z.pt', 'M', 'BAN91400" + n + "', date '2001-03-0" + n + "', 914001, 'N')",
				"insert into cse.t_hist_ingresso (id_aluno, actual) values (91400" + n + ", 'S')",
				"insert into sia_optico.t_matriculas_sia_opt (cd_lectivo, nr_matricula, cd_curso, cd_aluno, cd_estado, periodo) "
						+ "values ('209495', 91400" + n + ", 9140, 914000" + n + ", 'P', 'Z4')");
		// The consent is stored under business id 91400n, the same key matricula reads it back
		// with.
		if (consent)
			CGDRGPDManager.setCGDConsentStatus("91400" + n, new CGDConsentStatus(true, new CGDDadosPessoaisData(
					"Autorizo1DadosBasicos", "Autorizo5CopiaComprovativo", "Autorizo2DadosIdentificacaoCodigoPostal",
					"Autorizo2DadosIdentificacaoLocalidade", "Autorizo2DadosIdentificacaoMoradaCorrespondencia")));
	}

	@BeforeClass
	public static void input() throws Exception {
		exec("insert into siges.t_tbnaciona (cd_naciona, ds_naciona, ds_pais, iso) values (914001, 'Portuguesa', 'Portugal', 'PT')",
				"insert into siges.t_tbinstituic (cd_instituic, ds_instituic, ds_inst_abr) values (914001, 'Instituto do Zambujal', 'IZ')",
				"insert into siges.t_tbtipos_id (cd_tipo_id, ds_tipo_id) values (914, 'Cartão Z')",
				"insert into siges.t_tbpostais (cd_postal, cd_subcod, ds_postal) values ('9140', '001', 'Zambujal')",
				"insert into siges.t_tbperiodos (cd_periodo, ds_periodo) values ('Z4', 'Semestre Z4')",
				"insert into cse.t_cursos (cd_curso, nm_curso, cd_instituic) values (9140, 'Engenharia Z', 914001)",
				"insert into cse.t_tblectivo (cd_lectivo) values ('209495')");
		// School IZ914 is registered with IES code P914, which the posted form carries as 'IES'.
		System.setProperty("cgd.schoolCode", "IZ914");
		CGDIESWebService.addSchool("IZ914", "P914");
		// Student 1 has every input, 2 has no consent and 3 has no fiscal number; 4 to 6 serve the
		// validation and white-list tests.
		student(1, "914914914", true);
		student(2, "914914915", false);
		student(3, null, true);
		student(4, "914914917", true);
		student(5, "914914918", true);
		student(6, "914914919", true);
		// Only registration 914005 gets a pre-enrolled unit, so it passes validation while 914004
		// fails with no units.
		exec("insert into sia_optico.t_pre_inscri (cd_lectivo, nr_matricula, cd_duracao, cd_discip) values ('209495', 914005, 'Z4', 91401)");
	}

	static SessionConfigurations config(boolean tornarDefinitivas) {
		SessionConfigurations config = new SessionConfigurations();
		config.setAnoLectivo("209495");
		config.setPeriodo("Z4");
		config.setTornarDefinitivas(tornarDefinitivas);
		config.setCalculaPropinasSemValidacao(true);
		return config;
	}

	static SessionMatricula matricula(int n) {
		SessionMatricula matricula = new SessionMatricula();
		matricula.setCdLectivo("209495");
		// 914000 + n equals the string '91400' + n for a single-digit n, matching the rows student
		// inserts; the same holds for the student number.
		matricula.setCdMatricula(914000L + n);
		matricula.setCdCurso(9140);
		matricula.setCdAluno(9140000L + n);
		matricula.setAnoSemestre(1);
		// Loads the consent stored by student under the same business id, so each student's
		// consent setting reaches the process.
		matricula.setCGDConsentStatus(CGDRGPDManager.getCGDConsentStatusByBusinessID("91400" + n));
		return matricula;
	}

	/**
	 * Lists the student number of each received form in the order getFormsReceived returns them,
	 * so an index here also indexes that list.
	 */
	static List<String> formsReceived() {
		List<String> students = new ArrayList<String>();
		for (CGDIESWebService.ReceivedForm form : CGDIESWebService.getFormsReceived())
			students.add((String) form.request.getStudent().get("StudentNumber"));
		return students;
	}

	static String estado(int n) throws Exception {
		return query("select cd_estado from sia_optico.t_matriculas_sia_opt where nr_matricula = 91400" + n);
	}

	static String conta(int n) throws Exception {
		return query("select cd_estado from cxa.t_contascorrentes where cd_curso = 9140 and cd_aluno = 914000" + n);
	}

	@Test
	public void finalizeOpensTheAccountAndSendsTheFormToTheBank() throws Exception {
		SessionMatricula matricula = matricula(1);
		ProcessResults results = new SiaFinalizeProcess(config(false), matricula).execute();

		// An empty list under '914001209495' means no errors for registration 914001 in 209495.
		assertEquals(new ArrayList<String>(), results.getResult("914001209495"));
		assertEquals("A", conta(1));
		// Pending 'P' becomes 'T' when tornarDefinitivas is false.
		assertEquals("T", estado(1));
		assertEquals(Boolean.TRUE, matricula.getEnvioWSCGDSucesso());
		CGDIESWebService.ReceivedForm form = CGDIESWebService.getFormsReceived().get(formsReceived().indexOf("9140001"));
		assertEquals("Rui Zambujal 1", form.request.getPerson().get("Name"));
		assertEquals("914914914", form.request.getPerson().get("FiscalNumber"));
		assertEquals("P914", form.request.getClient().get("IES"));
		// Postal code 9140 and subcode 1 are joined as '9140-001'.
		assertEquals("9140-001", form.request.getPerson().get("PostalCode"));
		// ISO-8859-1 maps each byte to one char, so the PDF bytes can be searched as text.
		String pdf = new String(form.postedFile.getFileContent(), "ISO-8859-1");
		assertTrue(pdf.startsWith("%PDF-1.4"));
		assertTrue(pdf.contains("Aluno: 9140001 - Rui Zambujal 1"));
		// The address line joins street, formatted postal code and the postal description.
		assertTrue(pdf.contains("Rua Z 1, 9140-001 Zambujal"));
	}

	@Test
	public void errorsAreKeptAndARefusedFormIsStoredAsADocument() throws Exception {
		SessionMatricula matricula = matricula(3);
		ProcessResults results = new SiaFinalizeProcess(config(false), matricula).execute();

		// Without a fiscal number the account is not opened, yet the enrolment still reaches 'T'
		// and the error is kept in the results.
		assertEquals("[O aluno 9140003 não tem número de contribuinte: a conta corrente não foi aberta]",
				results.getResult("914003209495").toString());
		assertNull(conta(3));
		assertEquals("T", estado(3));
		// the bank refuses a form without a fiscal number: the address proof posted with it is kept
		assertEquals(Boolean.FALSE, matricula.getEnvioWSCGDSucesso());
		assertTrue(!formsReceived().contains("9140003"));
		ArrayList<DocumentosImprimirData> docs = DocumentosImprimirOracleHome.getHome()
				.findDocumentosImprimirByCdLectivoAndCdMatricula("209495", 914003L);
		assertEquals("COMPROVATIVO_MORADA_CGD", docs.get(0).getId());
		// The buffer is sized by available() of the stream read back, and filled in one read.
		byte[] doc = new byte[docs.get(0).getDocumento().available()];
		docs.get(0).getDocumento().read(doc);
		assertTrue(new String(doc, "ISO-8859-1").contains("Aluno: 9140003 - Rui Zambujal 3"));
		// replaced through the Oracle BLOB of a FOR UPDATE select, by a shorter one
		docs.get(0).setDocumento(new ByteArrayInputStream("%PDF-1.4 2".getBytes("ISO-8859-1")));
		DocumentosImprimirOracleHome.getHome().updateFinalDocument(docs.get(0));
		docs = DocumentosImprimirOracleHome.getHome().findDocumentosImprimirByCdLectivoAndCdMatricula("209495", 914003L);
		doc = new byte[docs.get(0).getDocumento().available()];
		docs.get(0).getDocumento().read(doc);
		assertEquals("%PDF-1.4 2", new String(doc, "ISO-8859-1"));
		// a stream in parts tells only its first part's length by available(): all of it is stored, updated or inserted
		for (String id : new String[] {"COMPROVATIVO_MORADA_CGD", "EM_PARTES"}) {
			docs.get(0).setId(id);
			docs.get(0).setDocumento(new SequenceInputStream(new ByteArrayInputStream("%PDF".getBytes("ISO-8859-1")),
					new ByteArrayInputStream("-1.4 3".getBytes("ISO-8859-1"))));
			// No 'EM_PARTES' row exists yet, so it is inserted; the other id already exists and is
			// updated in place.
			if (id.equals("EM_PARTES"))
				DocumentosImprimirOracleHome.getHome().insertDocument(docs.get(0), false);
			else
				DocumentosImprimirOracleHome.getHome().updateFinalDocument(docs.get(0));
			// Read back by id, each document must equal the two parts joined.
			InputStream lido = DocumentosImprimirOracleHome.getHome()
					.findDocumentosImprimirByMatriculaCDLectivoId("209495", 914003L, id, true).getDocumento();
			doc = new byte[lido.available()];
			lido.read(doc);
			assertEquals("%PDF-1.4 3", new String(doc, "ISO-8859-1"));
		}
		// a row without a document reads as none
		exec("insert into sia_optico.t_documentos_mat (cd_lectivo, nr_matricula, id_documento) values ('209495', 914003, 'VAZIO')");
		// A row with a null document reads as a null stream, not an empty one.
		assertNull(DocumentosImprimirOracleHome.getHome()
				.findDocumentosImprimirByMatriculaCDLectivoId("209495", 914003L, "VAZIO", true).getDocumento());
	}

	@Test
	public void aFailureIsReportedInTheResults() throws Exception {
		// registration 914007 was never made
		ProcessResults results = new SiaFinalizeProcess(config(false), matricula(7)).execute();
		// The failure is reported as exactly one message under the missing registration's key.
		assertEquals(1, ((List<?>) results.getResult("914007209495")).size());
	}

	@Test
	public void theFormGoesOnlyWithAnActiveConsent() throws Exception {
		SessionMatricula matricula = matricula(2);
		new SiaFinalizeProcess(config(false), matricula).execute();
		// The account opens regardless of consent; only the form to the bank is withheld.
		assertEquals("A", conta(2));
		assertEquals(Boolean.FALSE, matricula.getEnvioWSCGDSucesso());
		assertTrue(!formsReceived().contains("9140002"));
	}

	@Test
	public void withTornarDefinitivasAValidEnrolmentBecomesDefinitiveAndGoesToTheBank() throws Exception {
		// This property is not cleared, so it stays set for any test that runs afterwards.
		System.setProperty("cgd.active", "true");
		SessionConfigurations config = config(true);
		config.setGerarCC(true);
		ProcessResults results = new SiaFinalizeProcess(config, matricula(5)).execute();
		assertEquals(new ArrayList<String>(), results.getResult("914005209495"));
		// Student 5 has a pre-enrolled unit, so validation passes and the state becomes 'D'.
		assertEquals("D", estado(5));
		assertEquals("A", conta(5));
		assertTrue(formsReceived().contains("9140005"));
	}

	@Test
	public void validationErrorsAreKeptAndRejectOrFinalizeWithoutValidation() throws Exception {
		SessionConfigurations config = config(true);
		// With rejection on, a validation error leaves the enrolment pending with no account; the
		// results hold the state 'P' followed by the message.
		config.setRejeitarInscricoes(true);
		ProcessResults results = new SiaFinalizeProcess(config, matricula(4)).execute();
		assertEquals("[P, A matrícula 914004 não tem unidades curriculares inscritas]",
				results.getResult("914004209495").toString());
		assertEquals("P", estado(4));
		assertNull(conta(4));

		// Without rejection, the same run keeps two messages but finalizes the enrolment to 'T'
		// and opens the account.
		results = new SiaFinalizeProcess(config(true), matricula(4)).execute();
		assertEquals(2, ((List<?>) results.getResult("914004209495")).size());
		assertEquals("T", estado(4));
		assertEquals("A", conta(4));
	}

	@Test
	public void offTheWhiteListTheEnrolmentIsFinalizedWithoutValidation() throws Exception {
		System.setProperty("sia.utilizarWhiteListParaRestringirValidacao", "true");
		System.setProperty("sia.whiteList", "10.9.1.4");
		ProcessResults results;
		try {
			results = new SiaFinalizeProcess(config(true), matricula(6), new WebBrowserInfo("10.9.1.5")).execute();
		} finally {
			System.clearProperty("sia.utilizarWhiteListParaRestringirValidacao");
		}
		// No errors and state 'T' rather than 'D': validation was skipped even with
		// tornarDefinitivas on.
		assertEquals(new ArrayList<String>(), results.getResult("914006209495"));
		assertEquals("T", estado(6));
	}
}
