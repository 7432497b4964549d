/*
 * Seeds a test SIGES database with one course and its structure, then reads that structure back
 * through each home and prints it. The rows reference each other by key. Course 10 points at
 * institution 1 and degree 1, plan 1 belongs to course 10, and branches 0 and 1 belong to that
 * plan. The plan's subjects also carry per-branch attributes. Every insert runs on one connection
 * that is closed before any home is called. The reads then follow the same chain of keys: course,
 * plans, branches, subject list, academic year, and its periods.
 */
package examples;

import java.sql.Connection;
import java.sql.Statement;

import model.SigesNetDataUtil;
import model.cse.dao.AnoLectivoOracleHome;
import model.cse.dao.CursoData;
import model.cse.dao.CursoOracleHome;
import model.cse.dao.PeriodoData;
import model.cse.dao.PeriodoOracleHome;
import model.cse.dao.PlanDiscData;
import model.cse.dao.PlanDiscOracleHome;
import model.cse.dao.PlanoData;
import model.cse.dao.PlanoOracleHome;
import model.cse.dao.RamoData;
import model.cse.dao.RamoOracleHome;
import util.sql.OrderByClause;

/** Estrutura de um curso: põe um curso com plano, ramos, disciplinas e períodos no SIGES e mostra o que as homes devolvem. */
public class CourseStructureExample {

	public static void main(String[] args) throws Exception {
		if (System.getProperty("siges.url") == null)
			System.setProperty("siges.url", "jdbc:siges:SIGES");
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		stat.execute("insert into siges.t_tbinstituic (cd_instituic, ds_instituic) values (1, 'Escola Superior Agrária')");
		stat.execute("insert into cse.t_tbgraus_curso (cd_grau, ds_grau, ciclo) values (1, 'Licenciatura', 1)");
		// S1 and S2 are the period codes that the plan's cd_organiz and the subject attributes
		// below refer to.
		stat.execute("insert into siges.t_tbperiodos (cd_periodo, ds_periodo) values ('S1', '1º Semestre'), ('S2', '2º Semestre')");
		stat.execute("insert into cse.t_cursos (cd_curso, nm_curso, cd_activo, cd_grau1, cd_instituic) values (10, 'Agronomia', 'S', 1, 1)");
		stat.execute("insert into cse.t_planos (cd_curso, cd_plano, nm_plano, cd_organiz, cd_activo, cd_publico) values (10, 1, 'Plano 2024', 'S1', 'S', 'S')");
		// Branch 0 ('Tronco comum') and branch 1 ('Horticultura') both belong to course 10, plan
		// 1.
		stat.execute("insert into cse.t_ramos (cd_curso, cd_plano, cd_ramo, nm_ramo, cd_activo, cd_publico) values"
				+ " (10, 1, 0, 'Tronco comum', 'S', 'S'), (10, 1, 1, 'Horticultura', 'S', 'S')");
		stat.execute("insert into cse.t_tbdiscip (cd_discip, ds_discip, cd_publico) values (101, 'Botânica', 'S'), (102, 'Horticultura Geral', 'S')");
		// Subject 101 hangs on branch 0 with 6 credits and subject 102 on branch 1 with 7.5, so
		// credits are not whole numbers.
		stat.execute("insert into cse.t_plandisc (cd_curso, cd_plano, cd_ramo, cd_discip, nr_credito, cd_activa) values (10, 1, 0, 101, 6, 'S'),"
				+ " (10, 1, 1, 102, 7.5, 'S')");
		// The insert gives no column list, so the values must follow the table's column order.
		// Each row repeats the course, plan, branch and subject key of a t_plandisc row above and
		// ends with a period code.
		stat.execute("insert into cse.t_plandisc_atrib values (10, 1, 0, 101, 0, 1, 'S1'), (10, 1, 1, 102, 0, 2, 'S2')");
		// S1 covers today (30 days back to 60 ahead), and S2 started yesterday, so both periods of
		// 202425 span the current date.
		stat.execute("insert into cse.t_tbperiodolectivo (cd_lectivo, cd_duracao, dt_inicio, dt_fim, cd_publico) values"
				+ " ('202425', 'S1', sysdate - 30, sysdate + 60, 'S'), ('202425', 'S2', sysdate - 1, sysdate + 200, 'S')");
		conn.close();

		CursoData curso = CursoOracleHome.getHome().findCursoById(10);
		System.out.println("Curso " + curso.getCdCurso() + ": " + curso.getNmCurso() + ", " + curso.getCdGrau1Form() + " (ciclo "
				+ curso.getCiclo() + "), " + curso.getDsInstituic());
		// The null argument sits between the course and the language code "PT".
		for (PlanoData plano : PlanoOracleHome.getHome().findPlanoByCurso(10, null, "PT"))
			System.out.println("Plano " + plano.getCdPlano() + ": " + plano.getNmPlano() + ", organizado por " + plano.getDsOrganiz());
		// The cast is needed because a bare null would not tell the compiler which overload to
		// call; the cast picks the one taking an OrderByClause.
		for (RamoData ramo : RamoOracleHome.getHome().findRamosByCursoPlano(10, 1, (OrderByClause) null, "PT"))
			System.out.println("Ramo " + ramo.getCdRamo() + ": " + ramo.getNmRamo());
		// The call passes 10 and 1 (course and plan) among its arguments, with "S" first and nulls
		// in most of the remaining positions.
		for (PlanDiscData disc : PlanDiscOracleHome.getHome().findListaDisciplinas("S", null, 10, 1, 1, 0, null, null, null, null, null))
			System.out.println("Disciplina " + disc.getCdDiscip() + " " + disc.getDsDiscip() + ": ano " + disc.getCdASCur() + ", "
					+ disc.getDsDuracao() + ", " + disc.getNrCredito() + " créditos");
		System.out.println("Ano lectivo: " + AnoLectivoOracleHome.getHome().findById("202425").getCdLectivoForm());
		for (PeriodoData periodo : PeriodoOracleHome.getHome().findByLectivo("202425"))
			System.out.println("Período " + periodo.getCdDuracao() + ": " + periodo.getCdDuracaoCalc());
	}
}
