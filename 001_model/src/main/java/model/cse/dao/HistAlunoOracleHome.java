/*
 * Reads a student's per-year course history from cse.t_histalun over JDBC, maps the rows into
 * HistAlunoData objects, and asks the database to recompute the stored totals. Each data-access
 * path takes a connection from SigesNetDataUtil and binds parameters by position into a prepared
 * statement built from the SQL constants below. Rows are mapped through the inherited curRowData
 * or curListRowsData using DATA_OBJECT_CLASS. The statement and connection are closed in a finally
 * block, and errors from closing are swallowed. Callers share the single instance returned by
 * getHome.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class HistAlunoOracleHome extends HistAlunoHome {

	/**
	 * Created on the first getHome call and returned by every later call.
	 */
	private static HistAlunoOracleHome instance = null;
	
	/**
	 * Shared WHERE suffix: the first placeholder is the course and the second is the student, so
	 * callers bind them in that order.
	 */
	private final String A_WHERE_BY_CURSO_ALUNO = " where cd_curso= ? and cd_aluno = ?";
	/**
	 * Oracle treats a substr start of 0 as 1, so this takes the first four characters of
	 * cd_lectivo as a year and returns the last year minus the first plus one. For rows from 2018
	 * and 2020 the result is 2020-2018+1=3, even if 2019 is missing. With no rows, max and min are
	 * null, so the column is null.
	 */
	private final String Q_CALC_ANOS_BY_CURSO_ALUNO = "select ((max(substr(cd_lectivo,0,4))- min(substr(cd_lectivo,0,4)))+1) as NrAnosFreq from cse.t_histalun " + A_WHERE_BY_CURSO_ALUNO;

	/**
	 * Counts history rows instead. It uses the same NrAnosFreq alias, so both queries fill the
	 * same field of HistAlunoData.
	 */
	private final String Q_COUNT_HIST_BY_CURSO_ALUNO = "select count(*) as NrAnosFreq from cse.t_histalun " + A_WHERE_BY_CURSO_ALUNO;

	private static final String Q_FIND_ALL_ASCUR = " select distinct cd_a_s_cur as CdASCur from cse.t_histalun h ";
	/**
	 * Joins history rows to enrolments for the same year, course and student. NrDiscip counts the
	 * joined rows, and NrDisApr counts only those with CD_STATUS 2, because DECODE gives null
	 * otherwise and COUNT skips nulls. There is no GROUP BY here, so one must be appended before
	 * running it.
	 */
	private final String Q_FIND_BY_CURSO_ALUNO_ASCUR = "select h.cd_lectivo as CdLectivo,  siges.p_calc.lect_formatado(h.cd_lectivo) as CdLectivoFmt,  COUNT(*) as NrDiscip,  COUNT(DECODE(i.CD_STATUS,2,2,NULL)) as NrDisApr " +
														" from cse.t_histalun h, cse.t_inscri i " + " where h.cd_curso = ?  and h.cd_aluno = ? " + 
														" and h.cd_a_s_cur= ?  and i.cd_lectivo = h.cd_lectivo  and i.cd_curso = h.cd_curso  and i.cd_aluno = h.cd_aluno ";

	private static final String Q_ORDERBY_INSCRI_ASCUR = " order by cd_a_s_cur";

	private final String Q_FIND_LECTIVOS_BY_CURSO_ALUNO = "select distinct cd_lectivo as CdLectivo ,siges.p_calc.lect_formatado(cd_lectivo) as CdLectivoFmt ,cd_a_s_cur as CdASCur from cse.t_histalun " + 
															 A_WHERE_BY_CURSO_ALUNO + " order by cd_lectivo";

	/**
	 * The whole method is synchronized, so the null check and the creation run under the class
	 * lock and only one instance is ever made.
	 */
	public static synchronized HistAlunoOracleHome getHome() {
		if (instance==null) {
			synchronized (HistAlunoOracleHome.class) {
				if (instance==null) {
					synchronized (HistAlunoOracleHome.class) {
						instance = new HistAlunoOracleHome();
					}
				}
			}
			
		}
		return instance;
	}
	
	private final String GROUPBY_ANO = " group by h.cd_lectivo ";
	private final String GROUPBY_CUR_ALU_ANO = " group by h.cd_curso, h.cd_aluno, h.cd_lectivo ";
	
	/**
	 * Passes a null branch, so no branch filter is added.
	 */
	@Override
	public ArrayList<HistAlunoData> findAllMatriculas(Integer codCurso, Long codAluno, Integer codPlano, Integer cdASCur) throws SQLException {
		return findAllMatriculas(codCurso, codAluno, codPlano, cdASCur, null);
	}
	
	private final String WHERE_PLANO = " and h.cd_plano = ? ";
	private final String WHERE_RAMO = " and h.cd_ramo =? ";

	/**
	 * Builds the query in a fixed order: first the plan filter, then the branch filter, then the
	 * grouping. The binds below follow the same order. For example, with codPlano=3 and
	 * cdRamo=null there are four placeholders, and the plan goes in position 4. codCurso, codAluno
	 * and cdASCur are unboxed into setInt and setLong, so a null for any of them throws
	 * NullPointerException.
	 */
	@Override
	public ArrayList<HistAlunoData> findAllMatriculas(Integer codCurso, Long codAluno, Integer codPlano, Integer cdASCur, Integer cdRamo) throws SQLException {
		ArrayList<HistAlunoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		int pos = 1;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			
			String query = Q_FIND_BY_CURSO_ALUNO_ASCUR;
			
			if (codPlano!=null) {
				query += WHERE_PLANO;
			}
			
			if (cdRamo!=null) {
				query += WHERE_RAMO;
			}
			
			//sem restrições a plano ou a ramo agrupa também por curso e aluno
			if (cdRamo==null && codPlano==null) {
				query += GROUPBY_CUR_ALU_ANO;
			} else {
				query += GROUPBY_ANO;
			}
			
			// Placeholders 1 to 3 come from the base query: course, student and cd_a_s_cur. The
			// optional filters follow them.
			prepStat = conn.prepareStatement(query);
			prepStat.setInt(pos++, codCurso);
			prepStat.setLong(pos++, codAluno);
			prepStat.setInt(pos++, cdASCur);
			if (codPlano!=null) {
				prepStat.setInt(pos++, codPlano);
			}
			if (cdRamo!=null) {
				prepStat.setInt(pos++, cdRamo);
			}
			
			ResultSet resSet = prepStat.executeQuery();
			// Returns one element per group, which means one per academic year.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			
		} finally {
			try {
				if (prepStat!=null) prepStat.close();
			} catch (Throwable t) {}
			try {
				if (conn!=null) conn.close();
			} catch (Throwable t) {}
		}
		return res;
	}
	
	/**
	 * Loads one history row, joined to t_cursos to reach the institution. The plan, branch and
	 * institution names come from functions in the database package.
	 */
	private final String Q_FIND_BY_ID = " select h.cd_a_s_cur as CdASCur,h.dt_matric as DtMatricula, h.cd_plano as CdPlano, cd_pespecial AS CdPespecial " + 
										  ", siges.p_calc.lect_formatado(h.cd_lectivo) as CdLectivoFmt, h.cd_ramo as CdRamo, h.ciclo as CdCiclo, h.nr_discip as NrDiscip, h.nr_dis_ins as NrDisIns, h.nr_dis_apr as NrDisApr, h.nr_dis_rep as NrDisRep, h.nr_credito as NrCredito," +
										  " h.nr_cre_ins as NrCreIns, h.nr_cre_apr as NrCreApr, h.nr_cre_rep as NrCreRep, h.nr_cre_eur as NrCreEur, h.nr_cre_eur_ins as NrCreEurIns, h.nr_cre_eur_apr as NrCreEurApr,h.nr_cre_eur_rep as NrCreEurRep," +
										  "h.protegido as CdProtegido, h.cd_regime as CdRegime, " +
										  " h.cd_acesso as CdAcesso,  h.cd_lectivo as CdLectivo,  cse.p_manu_cse.DEVOLVE_NM_PLANO(h.cd_curso, h.cd_plano) AS DsPlano,  cse.p_manu_cse.DEVOLVE_NM_ramo(h.cd_curso, h.cd_plano,h.cd_ramo) AS DsRamo,  cse.p_manu_cse.DEVOLVE_DS_INSTITUIC(c.cd_instituic) AS DsInstituic" +
										  " from cse.t_histalun h, cse.t_cursos c " +
										  " where c.cd_curso = h.cd_curso "+ 
										  " and h.cd_lectivo = ? "+
										  "  and h.cd_curso = ? " +
										  " and h.cd_aluno = ? ";

	/**
	 * Binds year, course and student in placeholder order, maps only the first row, and returns
	 * null when there is none.
	 */
	@Override
	public HistAlunoData findHistAlunoById(String codLectivo, Integer codCurso, Long codAluno) throws SQLException {
		HistAlunoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_ID);
			prepStat.setString(1, codLectivo);
			prepStat.setInt(2, codCurso);
			prepStat.setLong(3, codAluno);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = (HistAlunoData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				if (prepStat!=null) prepStat.close();
			} catch (Throwable t) {}
			try {
				if (conn!=null) conn.close();
			} catch (Throwable t) {}
		}
		return res;
	}
	
	/**
	 * Picks the history row for the latest year strictly before the given one, for the same course
	 * and student. NVL sets CdASCur to 1 when it is null. For example, with history in 2019 and
	 * 2021, asking with 2022 returns the 2021 row.
	 */
	private static final String Q_HISTORICO_ANTERIOR = "SELECT  NVL( CD_A_S_CUR, 1 ) AS CdASCur, h.cd_lectivo AS CdLectivo, h.cd_ramo AS CdRamo, siges.p_calc.lect_formatado(h.cd_lectivo) as CdLectivoFmt" +
			" FROM HISTALUN H" +
			" WHERE CD_LECTIVO = ( SELECT MAX(CD_LECTIVO) " +
			" FROM  HISTALUN HI" +
			" WHERE CD_LECTIVO < ? " + 
			" AND    HI.CD_CURSO   = H.CD_CURSO " +
			" AND    HI.CD_ALUNO   = H.CD_ALUNO ) " +
			" AND    CD_CURSO   = ? " +
			" AND    CD_ALUNO   = ? ";


	/**
	 * The subquery's placeholder comes first in the text, so the year is bound at position 1,
	 * ahead of course and student. Returns null when there is no earlier year.
	 */
	@Override
	public HistAlunoData findPreviousHistorico(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException {		
		HistAlunoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_HISTORICO_ANTERIOR);
			
			int nPos = 1;
			prepStat.setString(nPos++, cdLectivo);
			prepStat.setInt(nPos++,cdCurso);
			prepStat.setLong(nPos++,cdAluno);
			
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = (HistAlunoData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				if (prepStat!=null) prepStat.close();
			} catch (Throwable t) {}
			try {
				if (conn!=null) conn.close();
			} catch (Throwable t) {}
		}
		return res;
	}

	/**
	 * Sums every counter over all years of one course and student. An aggregate with no GROUP BY
	 * returns one row, and that row is all nulls when there is no history.
	 */
	private final String Q_SUM_TOTALS_BY_CURSO_ALUNO = " select sum(h.nr_discip) as NrDiscip, sum(h.nr_dis_ins) as NrDisIns, sum(h.nr_dis_apr) as NrDisApr, sum(h.nr_dis_rep) as NrDisRep, sum(h.nr_credito) as NrCredito," +
			" sum(h.nr_cre_ins) as NrCreIns, sum(h.nr_cre_apr) as NrCreApr, sum(h.nr_cre_rep) as NrCreRep, sum(h.nr_cre_eur) as NrCreEur, sum(h.nr_cre_eur_ins) as NrCreEurIns, sum(h.nr_cre_eur_apr) as NrCreEurApr,sum(h.nr_cre_eur_rep) as NrCreEurRep" +
			" from cse.t_histalun h  where cd_curso= ? and cd_aluno = ?" ;
	
	@Override
	public HistAlunoData getTotalsHistAluno(Integer cdCurso, Long cdAluno) throws SQLException {
		return processQueryByCursoAluno(Q_SUM_TOTALS_BY_CURSO_ALUNO, cdCurso, cdAluno);
	}

	/**
	 * Runs any query whose only placeholders are course then student, and maps just its first row,
	 * or returns null if there are no rows.
	 */
	private HistAlunoData processQueryByCursoAluno(String queryString, Integer codCurso, Long codAluno) throws SQLException {
		HistAlunoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(queryString);
			prepStat.setInt(1, codCurso);
			prepStat.setLong(2, codAluno);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = (HistAlunoData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				if (prepStat!=null) prepStat.close();
			} catch (Throwable t) {}
			try {
				if (conn!=null) conn.close();
			} catch (Throwable t) {}
		}
		return res;
	}


	@Override
	public int calcAnosFrequentados(Integer cdCurso, Long cdAluno) throws SQLException {
		HistAlunoData res = processQueryByCursoAluno(Q_COUNT_HIST_BY_CURSO_ALUNO, cdCurso, cdAluno);
		// count(*) returns one row even when there is no history, giving 0, and parseInt reads
		// that count from the string field.
		return res!= null?Integer.parseInt(res.getNrAnosFreq()):0;
	}
	
	@Override
	public int calcDifAnosFrequentados(Integer cdCurso, Long cdAluno) throws SQLException {
		HistAlunoData res = processQueryByCursoAluno(Q_CALC_ANOS_BY_CURSO_ALUNO, cdCurso, cdAluno);
		// The span query gives a null column when there is no history, so a null or empty value
		// becomes "0" before parsing. With no history the result is 0, and with 2018 and 2020 rows
		// it is 3.
		return res!= null?Integer.parseInt(res.getNrAnosFreq()!=null && !res.getNrAnosFreq().equals("") ?res.getNrAnosFreq():"0"):0;
	}
	
	@Override
	public ArrayList<HistAlunoData> findAllAsCur() throws SQLException {
		ArrayList<HistAlunoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_ALL_ASCUR + Q_ORDERBY_INSCRI_ASCUR);
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat!=null) prepStat.close();
			} catch (Throwable t) {}
			try {
				if (conn!=null) conn.close();
			} catch (Throwable t) {}
		}
		return res;
	}
	
	

	@Override
	public ArrayList<HistAlunoData> findAllByCursoAluno(Integer codCurso, Long codAluno) throws SQLException {
		ArrayList<HistAlunoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_LECTIVOS_BY_CURSO_ALUNO);
			prepStat.setInt(1, codCurso);
			prepStat.setLong(2, codAluno);
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			
		} finally {
			try {
				if (prepStat!=null) prepStat.close();
			} catch (Throwable t) {}
			try {
				if (conn!=null) conn.close();
			} catch (Throwable t) {}
		}
		return res;
	}
	
	/**
	 * One procedure call with three placeholders: year, course and student.
	 */
	private final String F_CONTAGEM_TOTAIS_HISTORICO = " cse.p_manu_cse.contagem_totais_historico( ?, ?, ?); ";

	/**
	 * First reads the student's years, then runs a single anonymous PL/SQL block that calls the
	 * totals procedure once for each year, so the database is reached once. With no years, nothing
	 * is executed.
	 */
	@Override
	public void actualizaTotais(Integer cdCurso, Long cdAluno) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_LECTIVOS_BY_CURSO_ALUNO);
			prepStat.setInt(1, cdCurso);
			prepStat.setLong(2, cdAluno);
			ResultSet resSet = prepStat.executeQuery();
			ArrayList<HistAlunoData> anosLects = curListRowsData(resSet, DATA_OBJECT_CLASS); 
					
			
			if (anosLects!=null && anosLects.size()>0) {
				StringBuffer funcCall = new StringBuffer();
				// The loop only counts, since every appended fragment is identical.
				for (int i = anosLects.size(); i >0; i--) {
					funcCall.append(F_CONTAGEM_TOTAIS_HISTORICO);
				}
				
				// Each fragment already ends in a semicolon, so wrapping them in BEGIN and END
				// makes a valid block.
				prepStat = conn.prepareStatement("BEGIN "+funcCall.toString()+" END;");
				for (int i = 0; i <  anosLects.size(); i++) {
					 HistAlunoData alunoLect = anosLects.get(i);
					// Year i takes positions 3i+1 to 3i+3. For example, the second year (i=1)
					// binds positions 4, 5 and 6.
					prepStat.setString(i*3+1,alunoLect.getCdLectivo());
					prepStat.setInt(i*3+2,cdCurso); // CD_CURSO
					prepStat.setLong(i*3+3,cdAluno); // CD_ALUNO
				}
				
				prepStat.execute();

			}
			
		} finally {
			try {
				if (prepStat!=null) prepStat.close();
			} catch (Throwable t) {}
			try {
				if (conn!=null) conn.close();
			} catch (Throwable t) {}
		}
		
	}
	
}
