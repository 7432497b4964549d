/*
 * Seeds the Siges database with reference rows and two students, then finalizes each enrolment
 * through SiaFinalizeProcess and prints what each run left behind. main inserts the reference
 * rows, student() adds one student's rows and consent, and finalize() builds the session
 * configuration and enrolment and runs execute(). finalize() then reads back the enrolment state,
 * the current account, the forms the bank web service received and the stored documents. Every SQL
 * call goes through the static Statement, so the connection stays open until both runs end.
 */
package examples;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import model.SigesNetDataUtil;
import model.sia.dao.DocumentosImprimirData;
import model.sia.dao.DocumentosImprimirOracleHome;
import pt.digitalis.cgd.iesservice.CGDIESWebService;
import pt.digitalis.cgd.rgpd.CGDConsentStatus;
import pt.digitalis.cgd.rgpd.CGDDadosPessoaisData;
import pt.digitalis.cgd.rgpd.CGDRGPDManager;
import pt.digitalis.iss.ProcessResults;
import tasks.sianet.data.SessionConfigurations;
import tasks.sianet.data.SessionMatricula;
import tasks.sianet.iss.SiaFinalizeProcess;

/**
 * Finalizing online enrolments as the ISS runner does: builds the session data of two students, creates the process
 * and calls execute(), then prints the process results, the enrolment state and account, and the documents produced
 * (the address proof sent to the CGD bank, or kept with the enrolment when the bank refuses the form).
 */
public class SiaFinalizeProcessExample {

	/**
	 * Set once in main and shared by one() and student(). A JDBC Statement closes its previous
	 * ResultSet when it runs again, so one() reads its value at once.
	 */
	static Statement stat;

	/**
	 * Returns the first column of the first row, or null when no row matches; a null prints as
	 * "null".
	 */
	static String one(String sql) throws Exception {
		ResultSet rs = stat.executeQuery(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	/**
	 * n must be a single digit. The keys here are built by string concatenation, so n = 1 gives
	 * student 20261, individual 771 and enrolment 7701. finalize() computes the same numbers as
	 * 20260 + n and 7700 + n, but n = 10 would give 202610 here and 20270 there.
	 */
	static void student(int n, String nome, String nif) throws Exception {
		stat.execute("insert into CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_ALUNO, ID_INDIVIDUO) values (77, 2026" + n + ", 77" + n
				+ ", 77" + n + ")");
		// nif is spliced in as SQL text, so callers pass either a quoted literal or the keyword
		// null.
		stat.execute("insert into SIGES.T_INDIVIDUO (ID_INDIVIDUO, NOME, NM_COMPLETO, IDENTIFICACAO, NR_CONTRIBUINTE, "
				+ "CD_PAIS_FISCAL, CD_NACIONA, CD_PAIS_MORADA, DS_MORADA, CD_POSTAL, CD_SUBPOS, EMAIL, SEXO, DT_NASCIMENTO, "
				+ "DESLOCADO, CD_TIPO_ID, IDENTIFICACAO_BANCARIA) values (77" + n + ", '" + nome + "', '" + nome + "', '1400770" + n + "', " + nif
				+ ", 620, 620, 620, 'Rua das Flores " + n + "', 1100, 9, 'aluno" + n + "@example.org', 'F', date '2005-06-1" + n
				+ "', 'N', 77, 'PT500077" + n + "')");
		stat.execute("insert into CSE.T_HIST_INGRESSO (ID_ALUNO, ACTUAL) values (77" + n + ", 'S')");
		stat.execute("insert into SIA_OPTICO.T_MATRICULAS_SIA_OPT (CD_LECTIVO, NR_MATRICULA, CD_CURSO, CD_ALUNO, CD_ESTADO, "
				+ "PERIODO) values ('202627', 770" + n + ", 77, 2026" + n + ", 'P', 'S1')");
		stat.execute("insert into SIA_OPTICO.T_PRE_INSCRI (CD_LECTIVO, NR_MATRICULA, CD_DURACAO, CD_DISCIP) values ('202627', 770"
				+ n + ", 'S1', 7701)");
		// The consent is stored under business ID "77" + n, the key finalize() reads it back with,
		// so student() must run before finalize() for the same n.
		CGDRGPDManager.setCGDConsentStatus("77" + n, new CGDConsentStatus(true, new CGDDadosPessoaisData(
				"Autorizo1DadosBasicos", "Autorizo5CopiaComprovativo", "Autorizo2DadosIdentificacaoCodigoPostal",
				"Autorizo2DadosIdentificacaoLocalidade", "Autorizo2DadosIdentificacaoMoradaCorrespondencia")));
	}

	static void finalize(int n, boolean tornarDefinitivas) throws Exception {
		SessionConfigurations config = new SessionConfigurations();
		config.setAnoLectivo("202627");
		config.setPeriodo("S1");
		config.setTornarDefinitivas(tornarDefinitivas);
		config.setCalculaPropinasSemValidacao(true);
		config.setGerarCC(true);
		SessionMatricula matricula = new SessionMatricula();
		matricula.setCdLectivo("202627");
		matricula.setCdMatricula(7700L + n);
		matricula.setCdCurso(77);
		matricula.setCdAluno(20260L + n);
		matricula.setAnoSemestre(1);
		matricula.setCGDConsentStatus(CGDRGPDManager.getCGDConsentStatusByBusinessID("77" + n));

		ProcessResults results = new SiaFinalizeProcess(config, matricula).execute();

		System.out.println("student 2026" + n + (tornarDefinitivas ? " (with validation)" : " (without validation)"));
		System.out.println("  process results: " + results.getResults());
		System.out.println("  enrolment state: " + one("select CD_ESTADO from SIA_OPTICO.T_MATRICULAS_SIA_OPT where NR_MATRICULA = 770" + n)
				+ ", current account: " + one("select NR_CONTA || ' ' || CD_ESTADO from CXA.T_CONTASCORRENTES where CD_ALUNO = 2026" + n));
		System.out.println("  sent to the CGD bank: " + matricula.getEnvioWSCGDSucesso());
		// Only forms whose StudentNumber matches this student are printed and saved.
		for (CGDIESWebService.ReceivedForm form : CGDIESWebService.getFormsReceived())
			if (("2026" + n).equals(form.request.getStudent().get("StudentNumber"))) {
				System.out.println("  form the bank received: person " + form.request.getPerson() + ", student " + form.request.getStudent());
				save("  document sent with it: ", "cgd-2026" + n + "-" + form.postedFile.getFileName(), form.postedFile.getFileContent());
			}
		for (DocumentosImprimirData doc : DocumentosImprimirOracleHome.getHome().findDocumentosImprimirByCdLectivoAndCdMatricula("202627", 7700L + n)) {
			byte[] bytes = new byte[doc.getDocumento().available()];
			doc.getDocumento().read(bytes);
			save("  document kept with the enrolment: " + doc.getId() + ", ", "enrolment-770" + n + "-" + doc.getId() + ".pdf", bytes);
		}
	}

	/**
	 * Decoding as ISO-8859-1 maps each byte to one char, so string offsets match byte offsets. The
	 * substring ends one past the ")" before " Tj", so "(Aluno: 20261) Tj" prints "(Aluno:
	 * 20261)". The bytes must contain that text run for the label to be found.
	 */
	static void save(String label, String name, byte[] pdf) throws Exception {
		File file = new File(System.getProperty("java.io.tmpdir"), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(pdf);
		}
		String text = new String(pdf, "ISO-8859-1");
		int a = text.indexOf("(Aluno:");
		System.out.println(label + pdf.length + " bytes, " + file + " " + text.substring(a, text.indexOf(") Tj", a) + 1));
	}

	public static void main(String[] args) throws Exception {
		// siges.url is only defaulted, so a value set on the command line wins; getSigesConnection
		// reads it through SigesNetDataUtil.getSetting.
		if (System.getProperty("siges.url") == null)
			System.setProperty("siges.url", "jdbc:siges:SIGES");
		System.setProperty("cgd.active", "true");
		System.setProperty("cgd.schoolCode", "ESG77");
		CGDIESWebService.addSchool("ESG77", "0077");

		Connection conn = SigesNetDataUtil.getSigesConnection();
		stat = conn.createStatement();
		stat.execute("insert into SIGES.T_TBNACIONA (CD_NACIONA, DS_NACIONA, DS_PAIS, ISO) values (620, 'Portuguesa', 'Portugal', 'PT')");
		stat.execute("insert into SIGES.T_TBINSTITUIC (CD_INSTITUIC, DS_INSTITUIC, DS_INST_ABR) values (77, 'Escola Superior de Gestão', 'ESG')");
		stat.execute("insert into SIGES.T_TBTIPOS_ID (CD_TIPO_ID, DS_TIPO_ID) values (77, 'Cartão de Cidadão')");
		stat.execute("insert into SIGES.T_TBPOSTAIS (CD_POSTAL, CD_SUBCOD, DS_POSTAL) values ('1100', '009', 'Lisboa')");
		stat.execute("insert into SIGES.T_TBPERIODOS (CD_PERIODO, DS_PERIODO) values ('S1', '1º Semestre')");
		stat.execute("insert into CSE.T_CURSOS (CD_CURSO, NM_CURSO, CD_INSTITUIC) values (77, 'Gestão', 77)");
		stat.execute("insert into CSE.T_TBLECTIVO (CD_LECTIVO) values ('202627')");
		student(1, "Marta Reis", "'245000771'");
		student(2, "Joana Cruz", "null");

		finalize(1, true);
		finalize(2, false);
		conn.close();
	}
}
