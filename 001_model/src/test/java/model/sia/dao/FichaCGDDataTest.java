/*
 * Checks that FichaCGDData turns a student's and a course's data into the membership form's
 * fields. Dates are reordered, identifiers are cut to length, codes are replaced by descriptions
 * read from the database, and phone numbers are split into prefix and number. The fixture inserts
 * the lookup rows the constructor resolves and sets the export id config, while aluno, curso and
 * consent build inputs that each test alters. Fields whose consent is missing stay null, an
 * inactive consent empties even the name, and an unreadable course makes the constructor throw.
 */
package model.sia.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.Statement;

import model.SigesNetDataUtil;
import model.cse.dao.AlunoData;
import model.cse.dao.CursoData;

import org.junit.BeforeClass;
import org.junit.Test;

import pt.digitalis.cgd.rgpd.CGDConsentStatus;
import pt.digitalis.cgd.rgpd.CGDDadosPessoaisData;

/** The CGD membership form's fields, formatted from a student and course (codes 9126xx of the SIGES stand-in). */
public class FichaCGDDataTest {

	@BeforeClass
	public static void input() throws Exception {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		stat.execute("insert into siges.t_tbnaciona (cd_naciona, ds_naciona, ds_pais, iso) values (912601, 'Cabo-verdiana', 'Cabo Verde', 'CV')");
		stat.execute("insert into siges.t_tbinstituic (cd_instituic, ds_instituic, ds_inst_abr) values (912601, 'x', 'ISTZ')");
		stat.execute("insert into cse.t_tbgraus_curso (cd_grau, ds_grau, ds_abrev_grau) values (912601, 'Licenciatura Pré-Bolonha', 'Lic.')");
		stat.execute("insert into cse.t_tbsit_prof (cd_sit_prof, ds_sit_prof) values (912601, 'Trabalhador-estudante')");
		// Updates any existing config row, or inserts one when none exists, so the value is '3'
		// either way.
		if (stat.executeUpdate("update cse.t_config_cse set export_id_cgd_default = '3'") == 0)
			stat.execute("insert into cse.t_config_cse (export_id_cgd_default) values ('3')");
		conn.close();
	}

	static AlunoData aluno() {
		AlunoData aluno = new AlunoData();
		// An eleven-digit student number; the member number keeps its first ten characters.
		aluno.setCdAluno("91260012345");
		aluno.setNome("Ana Sia");
		aluno.setCdNaciona("912601");
		aluno.setCdPaisFiscal("912601");
		aluno.setCdPaisMorada("912601");
		aluno.setCdDeslocado("N");
		aluno.setDtNascimento("05-03-2001");
		// A twelve-digit document number, cut to ten on the form.
		aluno.setNrBi("123456789012");
		aluno.setDsEmail("ana@sia.pt");
		aluno.setCdSexo("F");
		// The phone is split into '+238' and '2601234'; the mobile's spaces are removed.
		aluno.setNrTelefone("+238 2601234");
		aluno.setNrTelemovel("912 345 678");
		aluno.setCdSitProfAlun("912601");
		return aluno;
	}

	/**
	 * A null abbreviation makes the form derive the course field from the full name.
	 */
	static CursoData curso(String nmCurAbr) {
		CursoData curso = new CursoData();
		curso.setCdCurso("9126");
		curso.setNmCurso("Licenciatura em Engenharia Informática e de Computadores");
		curso.setNmCurAbr(nmCurAbr);
		curso.setDsInstituic("Instituto Superior de Ciências e Tecnologias do Zambujal");
		curso.setCdInstituic("912601");
		curso.setCodOficial("9126A");
		curso.setCdEstEnsino("0912");
		curso.setCdGrau1("912601");
		curso.setCdGrau1Form("Licenciatura Pré-Bolonha");
		return curso;
	}

	/**
	 * The strings name the categories granted; sex and mobile prefix are not among them.
	 */
	static CGDConsentStatus consent(boolean active) {
		return new CGDConsentStatus(active, new CGDDadosPessoaisData("Autorizo1DadosBasicos",
				"Autorizo2DadosIdentificacaoEMail", "Autorizo2DadosIdentificacaoTelefone",
				"Autorizo2DadosIdentificacaoPaisTelefone", "Autorizo2DadosIdentificacaoSituacaoSocioProfissional",
				"Autorizo2DadosIdentificacaoPais"));
	}

	@Test
	public void fieldsAreCutAndFormattedForTheBank() {
		FichaCGDData ficha = new FichaCGDData(aluno(), curso(null), null, null, null, null, "2", consent(true));
		// 05-03-2001 becomes year/month/day.
		assertEquals("2001/03/05", ficha.getDtNascimento());
		assertEquals("1234567890", ficha.getNrBI());
		// With no abbreviation, the name becomes its first 11 and last 11 characters joined by a
		// dot: 'Licenciatur' + '.' + 'omputadores'.
		assertEquals("Licenciatur.omputadores", ficha.getCurso());
		// Institution 912601 resolves to its short name from the fixture row.
		assertEquals("ISTZ", ficha.getEstablEnsino());
		// The course's official code 9126A is set, yet this field reads null.
		assertNull(ficha.getCdOficial());
		assertEquals("0912", ficha.getCdEstEnsino());
		assertEquals("9126001234", ficha.getNrMembro());
		// Grade 912601 resolves to its abbreviation, not its description.
		assertEquals("Lic.", ficha.getCdGrauEnsino());
		// Fiscal country 912601 gives the country name, and nationality 912601 gives the ISO code.
		assertEquals("Cabo Verde", ficha.getDsPaisFiscal());
		assertEquals("CV", ficha.getNacionalidadeISOCode());
		assertEquals("+238", ficha.getTelefoneIndicativoPais());
		assertEquals("2601234", ficha.getTelefone());
		assertEquals("912345678", ficha.getTelemovel());
		assertEquals("Trabalhador-estudante", ficha.getDescSituacaoProfissionalAluno());
		// This field holds the nationality description 'Cabo-verdiana', not the country name.
		assertEquals("Cabo-verdiana", ficha.getPaisResidencia());
		assertEquals("ana@sia.pt", ficha.getEmail());
		// consents not given leave their fields empty
		assertNull(ficha.getSexo());
		assertNull(ficha.getTelemovelIndicativoPais());
		// An abbreviation, when set, is used as it stands.
		assertEquals("LEIC", new FichaCGDData(aluno(), curso("LEIC"), null, null, null, null, "2", consent(true)).getCurso());
		// With the consent inactive, the name is left empty too.
		assertNull(new FichaCGDData(aluno(), curso(null), null, null, null, null, "2", consent(false)).getNomeAluno());
		// no identity card, address country or displaced flag: the other fields are still filled
		AlunoData semDados = aluno();
		semDados.setNrBi(null);
		semDados.setCdPaisMorada(null);
		semDados.setCdDeslocado(null);
		// A missing document number, address country and displaced flag do not stop the
		// constructor.
		ficha = new FichaCGDData(semDados, curso(null), null, null, null, null, "2", consent(true));
		assertEquals("Licenciatur.omputadores 9126001234 ana@sia.pt", ficha.getCurso() + " " + ficha.getNrMembro() + " "
				+ ficha.getEmail());
		// a record that can't be read whole is no record: the caller is told
		CursoData semNome = curso(null);
		// A null full name must make the constructor throw a RuntimeException; otherwise fail()
		// reports it.
		semNome.setNmCurso(null);
		try {
			new FichaCGDData(aluno(), semNome, null, null, null, null, "2", consent(true));
			fail();
		} catch (RuntimeException e) {
		}
	}
}
