/*
 * Checks the course-structure DAOs on one small course built in @BeforeClass. Course 9701 has plan
 * 1 active and organised by year, plan 2 inactive, and plan 3 free, with branches 0 and 1 active
 * and branch 2 inactive. The rows also add disciplines with credits and curricular years, period
 * Q1 open now for enrolment and Q2 later, two precedence sets, classes, a teacher, an area, FUC
 * rows and a student history over three years. Each test reads those rows and checks filtering,
 * ordering and formatted names, and one test also switches a shared configuration flag.
 */
package model.cse.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import pt.digitalis.siges.model.rules.fuc.config.FUCConfiguration;
import util.sql.OracleOrderByClause;
import util.sql.OrderByClause;

/** Course 9701 of institution 9701, disciplines 9701xx, school year 197071 (codes of this test only). */
public class CourseStructureTest {

	@BeforeClass
	public static void input() throws Exception {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		String[] rows = {
			"insert into siges.t_tbinstituic (cd_instituic, ds_instituic, cd_est_ensino) values (9701, 'Instituto de Teste', '3100')",
			"insert into cse.t_tbgraus_curso (cd_grau, ds_grau, ciclo) values (97, 'Licenciatura', 1)",
			"insert into siges.t_tbperiodos (cd_periodo, ds_periodo) values ('Q1', '1º Quadrimestre'), ('Q2', '2º Quadrimestre')",
			"insert into cse.t_cursos (cd_curso, nm_curso, cd_per_ins, cd_activo, cd_grau1, cd_instituic) values (9701, 'Agronomia', 'Q1', 'S', 97, 9701)",
			"insert into cse.t_planos (cd_curso, cd_plano, nm_plano, cd_organiz, cd_org_curso, cd_activo, cd_publico) values"
				+ " (9701, 1, 'Plano 2020', 'Q2', 'C', 'S', 'S'), (9701, 2, 'Plano 1990', 'Q1', 'C', 'N', 'S'), (9701, 3, 'Plano livre', 'Q1', 'L', 'N', 'S')",
			"insert into cse.t_ramos (cd_curso, cd_plano, cd_ramo, nm_ramo, cd_activo, cd_publico) values"
				+ " (9701, 1, 0, 'Tronco comum', 'S', 'S'), (9701, 1, 1, 'Vegetal', 'S', 'S'), (9701, 1, 2, 'Animal', 'N', 'S')",
			"insert into cse.t_tbdiscip (cd_discip, ds_discip, cd_publico) values (970101, 'Botânica', 'S'), (970102, 'Química', 'S'),"
				+ " (970103, 'Fruticultura', 'S'), (970104, 'Zoologia', 'S')",
			"insert into cse.t_plandisc (cd_curso, cd_plano, cd_ramo, cd_discip, nr_credito, cd_obrigat) values (9701, 1, 0, 970101, 6, 'S'),"
				+ " (9701, 1, 0, 970102, 7.5, 'S'), (9701, 1, 1, 970103, 5, 'N'), (9701, 1, 2, 970104, 6, 'S')",
			"insert into cse.t_plandisc_atrib values (9701, 1, 0, 970101, 0, 1, 'Q1'), (9701, 1, 0, 970102, 0, 1, 'Q2'),"
				+ " (9701, 1, 1, 970103, 0, 2, 'Q1'), (9701, 1, 2, 970104, 0, 2, 'Q1')",
			"insert into cse.t_tbperiodolectivo (cd_lectivo, cd_duracao, dt_inicio, dt_fim, cd_inscricao, cd_publico) values"
				+ " ('197071', 'Q1', sysdate - 10, sysdate + 50, 'S', 'S'), ('197071', 'Q2', sysdate + 51, sysdate + 200, 'N', 'S')",
			"insert into cse.t_disprece (cd_curso, cd_plano, cd_ramo, cd_discip, nr_conjunt, cd_nivel, cd_cur_pre, cd_pla_pre, cd_ram_pre, cd_dis_pre)"
				+ " values (9701, 1, 1, 970103, 2, 1, 9701, 1, 0, 970102), (9701, 1, 1, 970103, 1, 1, 9701, 1, 0, 970101),"
				+ " (9701, 3, 1, 970103, 1, 1, 9701, 1, 0, 970101)",
			"insert into cse.t_turma (cd_lectivo, cd_duracao, cd_curso, cd_discip, cd_turma) values ('197071', 'Q1', 9701, 970101, 'T1'), ('197071', 'Q1', 9701, 970103, 'T1'), ('197071', 'Q2', 9701, 970102, 'T1')",
			"insert into csd.t_doc_turma (cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_docente) values ('197071', 'Q1', 970103, 'T1', 97001)",
			"insert into cse.t_disarea (cd_curso, cd_plano, cd_ramo, cd_discip, cd_area) values (9701, 1, 0, 970102, 97)",
			"insert into fuc (id, cd_lectivo, cd_discip, cd_instituic, estado) values (97001, '197071', 970101, null, 'P'), (97002, '196970', 970103, null, 'P')",
			"insert into cse.t_histalun (cd_lectivo, cd_curso, cd_aluno, cd_plano, cd_act_cse) values ('196970', 9701, 970009, 2, 'S'),"
				+ " ('197071', 9701, 970009, 1, 'S'), ('197172', 9701, 970009, 3, 'N')"};
		for (String row : rows)
			stat.execute(row);
		stat.close();
		conn.close();
	}

	@Test
	public void courseStructureJob() throws Exception {
		// The short name equals the full name here. Degree 97, institution 9701 and period Q1 read
		// back as their names, together with the institution's teaching code and the degree's
		// cycle.
		CursoData curso = CursoOracleHome.getHome().findCursoById(9701);
		assertEquals("Agronomia", curso.getNmCurAbr());
		assertEquals("Licenciatura", curso.getCdGrau1Form());
		assertEquals("Instituto de Teste", curso.getDsInstituic());
		PlanDiscData quimica = PlanDiscOracleHome.getHome().findPlanDiscById(9701, 1, 0, 970102L, 0);
		assertEquals("Plano 2020 / Tronco comum", quimica.getDsPlano() + " / " + quimica.getDsRamo());
		assertEquals("Plano 2020", PlanDiscOracleHome.getHome().findCursoPlanoRamo(970102L, 9701, 1).get(0).getDsPlano());
		// Filtering by area 97 counts only Química, the one discipline placed in that area.
		assertEquals(1, PlanDiscOracleHome.getHome().countDisciplinas(null, null, 9701, 1, 0, 0, 97, null, null, null, null));
		assertEquals("3100", curso.getCdEstEnsino());
		assertEquals("1", curso.getCiclo());
		assertEquals("1º Quadrimestre", curso.getCdPerInsForm());

		// Only plan 1 is active, so it is the only plan returned; its organisation Q2 reads as the
		// period's name.
		ArrayList<PlanoData> planos = PlanoOracleHome.getHome().findPlanoByCurso(9701, null, "PT");
		assertEquals(1, planos.size());
		assertEquals("Plano 2020", planos.get(0).getNmPlano());
		assertEquals("2º Quadrimestre", planos.get(0).getDsOrganiz());
		// the plan of the student's last year active in the CSE
		assertEquals("Plano 2020", PlanoOracleHome.getHome().findAlunoPlano(9701, 970009L).getNmPlano());

		OrderByClause porRamo = new OracleOrderByClause(1);
		porRamo.addProperty("CdRamo", "ASC");
		// Branch 2 is inactive, so two branches remain, in CdRamo order.
		ArrayList<RamoData> ramos = RamoOracleHome.getHome().findRamosByCursoPlano(9701, 1, porRamo, "PT");
		assertEquals(2, ramos.size());
		assertEquals("Tronco comum", ramos.get(0).getNmRamo());
		assertEquals("Vegetal", ramos.get(1).getNmRamo());

		// Branch 1 of plan 1 lists the common-trunk disciplines together with its own: Botânica
		// and Química of year 1, then Fruticultura of year 2, while Zoologia of inactive branch 2
		// is left out. The credit keeps its decimal 7.5, and obligatory N reads Não.
		ArrayList<PlanDiscData> discs = PlanDiscOracleHome.getHome().findListaDisciplinas("S", null, 9701, 1, 1, 0, null, null, null, null, null);
		assertEquals(3, discs.size());
		assertEquals("Botânica", discs.get(0).getDsDiscip());
		assertEquals("Química", discs.get(1).getDsDiscip());
		assertEquals("7.5", discs.get(1).getNrCredito());
		assertEquals("2º Quadrimestre", discs.get(1).getDsDuracao());
		assertEquals("Fruticultura", discs.get(2).getDsDiscip());
		assertEquals("2", discs.get(2).getCdASCur());
		assertEquals("Não", discs.get(2).getCdObrigat());

		assertEquals("1970/1971", AnoLectivoOracleHome.getHome().findById("197071").getCdLectivoForm());
		ArrayList<PeriodoData> periodos = PeriodoOracleHome.getHome().findByLectivo("197071");
		// findByLectivo lists only Q1 of the year's two periods, while findPeriodoById still reads
		// Q2 by key.
		assertEquals(1, periodos.size());
		assertEquals("1º Quadrimestre", periodos.get(0).getCdDuracaoCalc());
		PeriodoData periodo = PeriodoOracleHome.getHome().findPeriodoById("197071", "Q2");
		assertEquals("2º Quadrimestre", periodo.getCdDuracaoCalc());
		// a cycle with no completion items to meet
		assertTrue(ControloFCursoOracleHome.getHome().validarItemsCiclo(970009L, 9701, 1, 0, "1"));
	}

	@Test
	public void currentPeriodsAreThoseOpenTodayAndOpenForEnrolmentWhenAsked() throws Exception {
		// Counts only this test's year, since other open periods can exist. Q1 spans today with
		// enrolment open; Q2 starts later.
		int abertos = 0;
		for (PeriodoData p : PeriodoOracleHome.getHome().findCurrentPeriodoLectivo(true))
			if (p.getCdLectivo().equals("197071"))
				abertos++;
		assertEquals(1, abertos);
	}

	@Test
	public void precedencesInSetOrderWithTheCurricularYearOnlyForPlansOrganisedByYear() throws Exception {
		// Set 1 (Botânica) comes first although it was inserted second. Plan 1 is organised by
		// year (C), so the prerequisite's curricular year is filled; plan 3 (L) leaves it null.
		ArrayList<PrecedenciasData> prec = PrecedenciasOracleHome.getHome().findAllDiscipPrec(9701, 1, 1, 970103L, 0);
		assertEquals(2, prec.size());
		assertEquals("Botânica", prec.get(0).getDsDisPre());
		assertEquals("1", prec.get(0).getNrConjunt());
		assertEquals("1", prec.get(0).getCdASCur());
		assertEquals("970102", prec.get(1).getCdDisPre());
		ArrayList<PrecedenciasData> livre = PrecedenciasOracleHome.getHome().findAllDiscipPrec(9701, 3, 1, 970103L, 0);
		assertEquals("970101", livre.get(0).getCdDisPre());
		assertNull(livre.get(0).getCdASCur());
	}

	@Test
	public void obligatoryDisciplinesOfEarlierCurricularYearsNotTaken() throws Exception {
		// For a student in curricular year 2 of branch 1, both obligatory year-1 disciplines are
		// missing, Botânica first.
		ArrayList<PlanDiscData> falta = PlanDiscOracleHome.getHome().findObrigInscriDiscipAnosCurricAnteriores(970001L, 970001L,
				9701, 1, 1, 0, "197071", "Q1", 2, "PT");
		assertEquals(2, falta.size());
		assertEquals("Botânica", falta.get(0).getDsDiscip());
		assertEquals("1", falta.get(1).getCdASCur());
	}

	@Test
	public void disciplineFilterAppliesOnlyTheCriteriaGiven() throws Exception {
		// With only course, plan and branch set, only Fruticultura belongs to branch 1 itself; the
		// common-trunk disciplines are not included.
		DisciplinaDataFilter ramo = new DisciplinaDataFilter();
		ramo.setCdCurso(9701);
		ramo.setCdPlano(1);
		ramo.setCdRamo(1);
		ArrayList<DisciplinaData> doRamo = DisciplinaOracleHome.getHome().findDisciplinasByFilter(ramo, null);
		assertEquals(1, doRamo.size());
		assertEquals("970103", doRamo.get(0).getCdDiscip());
		assertEquals("970102", DisciplinaOracleHome.getHome().findDisciplinaRamo(9701, 1, 0, 970102L).getCdDiscip());

		DisciplinaDataFilter nome = new DisciplinaDataFilter();
		nome.setCdLectivo("197071");
		nome.setCdDuracao("Q1");
		// The unaccented "botanica" matches Botânica. Its FUC row for the same year gives hasFuc
		// S.
		nome.setDsDiscip("botanica");
		assertEquals(1, DisciplinaOracleHome.getHome().countDisciplinasByFilter(nome));
		assertEquals("S", DisciplinaOracleHome.getHome().findDisciplinasByFilter(nome, null).get(0).getHasFuc());

		// Teacher 97001 teaches only class T1 of 970103 in Q1.
		ArrayList<DisciplinaData> doDocente = DisciplinaOracleHome.getHome().findByDocente(97001, "197071", "Q1", null);
		assertEquals(1, doDocente.size());
		assertEquals("Fruticultura", doDocente.get(0).getCdDiscipForm());
	}

	@Test
	public void publishedSheetCountsFromEarlierYearsOnlyUnderContinuousConsultation() throws Exception {
		DisciplinaDataFilter filtro = new DisciplinaDataFilter();
		filtro.setCdCurso(9701);
		filtro.setCdPlano(1);
		filtro.setCdRamo(1);
		// Fruticultura's only FUC is from 196970, an earlier year, so it counts only once
		// continuous consultation is on. The finally resets the shared singleton so later tests
		// see it off again.
		assertEquals("N", DisciplinaOracleHome.getHome().findDisciplinasByFilter(filtro, null).get(0).getHasFuc());
		FUCConfiguration.getInstance().setConsultaContinuaUnidadesCurriculares(true);
		try {
			assertEquals("S", DisciplinaOracleHome.getHome().findDisciplinasByFilter(filtro, null).get(0).getHasFuc());
		} finally {
			FUCConfiguration.getInstance().setConsultaContinuaUnidadesCurriculares(false);
		}
	}
}
