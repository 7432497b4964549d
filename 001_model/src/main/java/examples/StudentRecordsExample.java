/*
 * Inserts one course, birthplace lookup rows and one student with its individual and current
 * admission row, then closes that connection. From then on it works only through AlunoOracleHome:
 * a name search, a personal-data read, a contacts read, a contacts update, and a second contacts
 * read that shows what was stored.
 */
package examples;

import java.sql.Connection;
import java.sql.Statement;

import model.SigesNetDataUtil;
import model.cse.dao.AlunoData;
import model.cse.dao.AlunoOracleHome;

/** Student records: finds a student by name, reads their personal data and contacts, updates the contacts. */
public class StudentRecordsExample {

	public static void main(String[] args) throws Exception {
		if (System.getProperty("siges.url") == null)
			System.setProperty("siges.url", "jdbc:siges:SIGES");
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		stat.execute("insert into CSE.T_CURSOS (CD_CURSO, NM_CURSO) values (11, 'Gestão')");
		stat.execute("insert into SIGES.T_TBNATURAL (CD_NATURAL, DS_NATURAL) values (110605, 'Belém'), (110600, 'Lisboa'), (110000, 'Distrito de Lisboa')");
		stat.execute("insert into SIGES.T_INDIVIDUO (ID_INDIVIDUO, NOME, NM_COMPLETO, SEXO, CD_NATURAL, EMAIL) values (501, 'Inês', 'Inês Sá Antunes', 'F', 110605, 'ines@example.org')");
		stat.execute("insert into CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_ALUNO, ID_INDIVIDUO, AUTORIZA_PUB) values (11, 2024001, 501, 501, 'N')");
		stat.execute("insert into CSE.T_HIST_INGRESSO (ID_ALUNO, ACTUAL) values (501, 'S')");
		// All setup rows are written before this close; every home call below runs after it.
		conn.close();

		AlunoOracleHome home = AlunoOracleHome.getHome();
		for (AlunoData a : home.findAlunos(null, null, "ines", null))
			System.out.println("found: course " + a.getCdCurso() + " (" + a.getDsCurso() + "), student " + a.getCdAluno() + ", " + a.getNmAlunoInt());

		// Course 11 and student 2024001 are the keys inserted above.
		AlunoData pessoais = home.findDadosPessoais(11, 2024001L);
		System.out.println("personal data: " + pessoais.getCdSexoForm() + ", born in " + pessoais.getCdNaturalForm()
				+ ", publication authorised: " + pessoais.getCdAutorizForm());

		AlunoData contactos = home.findContactos(11, 2024001L);
		System.out.println("contacts: email " + contactos.getDsEmail() + ", address " + contactos.getDsMorada());
		// updateContactos receives only the data object. The course and student number are
		// therefore set on it as text, along with the new address and mobile.
		contactos.setCdCurso("11");
		contactos.setCdAluno("2024001");
		contactos.setDsMorada("Rua do Alecrim 5, Lisboa");
		contactos.setNrTelemovel("961000111");
		home.updateContactos(contactos);
		contactos = home.findContactos(11, 2024001L);
		System.out.println("after update: email " + contactos.getDsEmail() + ", address " + contactos.getDsMorada()
				+ ", mobile " + contactos.getNrTelemovel());
	}
}
