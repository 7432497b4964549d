/*
 * Seeds three individuals, two staff members of department 5, two classes of discipline 701 taught
 * by staff member 10, and one candidate, then closes that connection. It then queries through the
 * csd, csp and css homes: the teachers of 202627/S1 ordered by name, the teacher of class P2, a
 * lesson summary inserted and read back by its code, staff found by filters, and a candidate's
 * personal data.
 */
package examples;

import java.sql.Connection;
import java.sql.Statement;

import model.SigesNetDataUtil;
import model.csd.dao.DocenteTurmaData;
import model.csd.dao.DocenteTurmaOracleHome;
import model.csd.dao.SumariosAulasData;
import model.csd.dao.SumariosAulasHome;
import model.csd.dao.SumariosAulasOracleHome;
import model.csp.dao.FuncionarioData;
import model.csp.dao.FuncionarioOracleHome;
import model.css.dao.CandidatoData;
import model.css.dao.CandidatoOracleHome;

import util.sql.OracleOrderByClause;
import util.sql.OrderByClause;

/** Teachers' classes and a lesson summary, staff searched by filters, a candidate's personal data. */
public class TeachersStaffCandidatesExample {

	public static void main(String[] args) throws Exception {
		if (System.getProperty("siges.url") == null)
			System.setProperty("siges.url", "jdbc:siges:SIGES");
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		stat.execute("INSERT INTO SIGES.T_INDIVIDUO (ID_INDIVIDUO, NOME, NM_COMPLETO, SEXO) VALUES (1, 'Rita Alves Pinto', 'Rita Alves Pinto', 'F'),"
				+ " (2, 'Hugo Neves', 'Hugo Neves', 'M'), (3, 'Inês Rocha', 'Inês Rocha', 'F')");
		// Staff 10 is flagged as a teacher and 20 is not. Both belong to department 5, the value
		// later passed to getAllDocentes as cdDepart.
		stat.execute("INSERT INTO CSP.T_FUNCIONARIOS (CD_FUNCIONARIO, ID_INDIVIDUO, DOCENTE, ACTIVO, CD_DEPART) VALUES (10, 1, 'S', 'S', 5), (20, 2, 'N', 'S', 5)");
		stat.execute("INSERT INTO CSD.T_DOC_TURMA (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, CD_DOCENTE) VALUES ('202627', 'S1', 701, 'T1', 10), ('202627', 'S1', 701, 'P2', 10)");
		stat.execute("INSERT INTO CSS.T_CANDIDATOS (CD_LECTIVO, CD_CANDIDATO, ID_INDIVIDUO) VALUES ('202627', 900, 3)");
		stat.close();
		conn.close();

		// One ordering object serves both the teachers' query and the staff query, and both sort
		// by the Nome property ascending.
		OrderByClause porNome = new OracleOrderByClause(1);
		porNome.addProperty("Nome", "ASC");
		for (DocenteTurmaData d : DocenteTurmaOracleHome.getHome().getAllDocentes("202627", "S1", 5, porNome))
			System.out.println("Docente " + d.getCdDocente() + " " + d.getNome() + " lecciona em 202627/S1");
		for (DocenteTurmaData d : DocenteTurmaOracleHome.getHome().findByDiscipTurma("202627", "S1", 701L, "P2"))
			System.out.println("Turma P2 da disciplina 701: docente " + d.getCdDocente());

		SumariosAulasHome sumarios = SumariosAulasOracleHome.getHome();
		// The summary is built without cdSumario, and every value, including times, counts and the
		// state, is given as text. insert returns the code the summary was stored under, and that
		// code is used to read it back.
		SumariosAulasData s = new SumariosAulasData();
		s.setHoraInicial("14:00");
		s.setHoraFinal("15:30");
		s.setNumeroAula("1");
		s.setNumeroAlunos("30");
		s.setTitulo("Apresentação da disciplina");
		s.setCdEstado("1");
		s.setNrPresencas("27");
		Integer cd = sumarios.insert(s);
		s = sumarios.findSumariosAulaById(cd);
		System.out.println("Sumário " + s.getCdSumario() + ", aula " + s.getNumeroAula() + " " + s.getHoraInicial() + "-"
				+ s.getHoraFinal() + ": " + s.getTitulo() + ", " + s.getNrPresencas() + " presenças");

		for (FuncionarioData f : FuncionarioOracleHome.getHome().findFuncionariosByFilters(null, 5, null, null, null, null, null, porNome))
			System.out.println("Funcionário " + f.getCodFunc() + " " + f.getNome() + " (" + f.getNomeAbr() + "), " + f.getSexo()
					+ ", docente: " + f.getDocente());

		// Year 202627 and candidate 900 are the keys of the inserted candidate, whose individual
		// is 3.
		CandidatoData c = CandidatoOracleHome.getHome().findDadosPessoais("202627", 900L);
		System.out.println("Candidato " + c.getCdLectivo() + "/" + c.getCdCandidato() + " " + c.getNmCandidato() + ", " + c.getCdSexoForm());
	}
}
