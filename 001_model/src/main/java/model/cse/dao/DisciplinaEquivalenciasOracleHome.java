/*
 * Reads discipline equivalences from the Oracle tables of the cse schema, and only rows whose
 * cd_publico flag is 'S'. A single shared instance is handed out by getHome. Each finder gets a
 * connection from SigesNetDataUtil, binds its key values into a fixed prepared query and turns
 * rows into DATA_OBJECT_CLASS objects with the inherited curListRowsData or curRowData helpers. It
 * then closes the statement and the connection. The column aliases in both queries are the
 * inherited FIELD_ constants, so the row mapping depends on those names matching.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * classe que acede a base de dados como o setius. Implementaão de um Diciplina 
 * Equivalencias Home for oracle
 */
public class DisciplinaEquivalenciasOracleHome extends
		DisciplinaEquivalenciasHome {

	// query para todos os resultados
	private static final String Q_FIND_BY_CURSO_PLANO_RAMO_DISCIP 
		= new StringBuilder()
			.append("select d.ds_discip as ").append(FIELD_DS_DIS_EQU)
			.append(", ").append(" de.cd_dis_equ as ").append(FIELD_CD_DIS_EQU)
			.append(", ").append(" de.nr_Conjunt as ").append(FIELD_NR_CONJUNT)
			.append(", ").append(" de.cd_cur_equ as ").append(FIELD_CD_CUR_EQU)
			.append(", ").append(" de.cd_pla_equ as ").append(FIELD_CD_PLA_EQU)
			.append(", ").append(" de.cd_ram_equ as ").append(FIELD_CD_RAM_EQU)
			.append(", ").append(" de.nr_pondera as ").append(FIELD_NR_PONDERA)
			.append(", ").append(" pd.home_page as ").append(FIELD_HOMEPAGE_PRE)
			.append(" ")
			.append(" from cse.t_disequiv de, cse.t_plandisc pd, cse.t_planos p, cse.t_tbdiscip d ")
			.append(" where de.cd_curso = ? ")
			.append(" and de.cd_plano = ? ")
			.append(" and de.cd_ramo = ? ")
			.append(" and de.cd_discip =  ? ")
			.append(" and pd.cd_curso = de.cd_cur_equ ")
			.append(" and pd.cd_plano = de.cd_pla_equ ")
			.append(" and pd.cd_ramo = de.cd_ram_equ ")
			.append(" and pd.cd_discip = de.cd_dis_equ ")
			.append(" and p.cd_curso = de.cd_curso ")
			.append(" and p.cd_plano = de.cd_plano ")
			.append(" and de.cd_dis_equ = d.cd_discip ")
			.append(" and de.cd_publico='S' ")
			.append(" and p.cd_publico='S' ")
			.append(" and d.cd_publico='S' ")
			.append(" order by de.nr_Conjunt ").toString();

	// query por chave primaria
	private static final String Q_FIND_BY_PK 
		= new StringBuilder()
			.append("select cd_Curso as ").append(FIELD_CD_CURSO)
			.append(", ").append(" cd_Plano as ").append(FIELD_CD_PLANO)
			.append(", ").append(" cd_Ramo as ").append(FIELD_CD_RAMO)
			.append(", ").append(" cd_Discip as ").append(FIELD_CD_DISCIP)
			.append(", ").append(" nr_Conjunt as ").append(FIELD_NR_CONJUNT)
			.append(", ").append(" cd_Nivel as ").append(FIELD_CD_NIVEL)
			.append(", ").append(" cd_Cur_Equ as ").append(FIELD_CD_CUR_EQU)
			.append(", ").append(" cd_Pla_Equ as ").append(FIELD_CD_PLA_EQU)
			.append(", ").append(" cd_Ram_Equ as ").append(FIELD_CD_RAM_EQU)
			.append(", ").append(" cd_Dis_Equ as ").append(FIELD_CD_DIS_EQU)
			.append(", ").append(" cd_Gru_Equ as ").append(FIELD_CD_GRU_EQU)
			.append(", ").append(" cd_Opc_Equ as ").append(FIELD_CD_OPC_EQU)
			.append(", ").append(" nr_pondera as ").append(FIELD_NR_PONDERA)
			.append(" ") 
			.append(" from cse.t_disequiv ")
			.append(" where cd_Curso = ? ")
			.append(" and cd_Plano = ? ")
			.append(" and cd_Ramo = ? ")
			.append(" and cd_Discip = ? ")
			.append(" and nr_Conjunt = ? ") 
			.append(" and cd_Nivel = ? and cd_publico='S' ").toString();
	
	
	
	// Singleton: atributo estatico tipo DisciplinaEquivalenciasHome
	private static DisciplinaEquivalenciasOracleHome instance = null;

	/**
	 * Método que cria ou devolve o devido DisciplinaEquivalencias home
	 * só por uma vez
	 */
	public static synchronized DisciplinaEquivalenciasOracleHome getHome() {
		// The instance is built on the first call and the same one is returned afterwards; the
		// method itself is synchronized, so the checks run while holding the class lock.
		if (instance == null) {
			synchronized (DisciplinaEquivalenciasOracleHome.class) {
				if (instance == null) {
					synchronized (DisciplinaEquivalenciasOracleHome.class) {
						instance = new DisciplinaEquivalenciasOracleHome();
					}
				}
			}
		}

		return instance;
	}

	
	/**
	 * Lists the disciplines that count as equivalent to one discipline of a course, plan and
	 * branch, ordered by nr_Conjunt. Each row carries the equivalent discipline's description, its
	 * course, plan, branch and code, the weighting, and the home page taken from the equivalent
	 * discipline's plan entry.
	 */
	@Override
	public ArrayList<DisciplinaEquivalenciasData> findAllDiscipEquiv(
			Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip) throws SQLException {

		ArrayList<DisciplinaEquivalenciasData> res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_FIND_BY_CURSO_PLANO_RAMO_DISCIP);
			// setInt unboxes each Integer argument, so a null key throws NullPointerException
			// before the query runs.
			prepStat.setInt(1, cdCurso);
			prepStat.setInt(2, cdPlano);
			prepStat.setInt(3, cdRamo);
			// The Long code is narrowed with intValue, so a value above the int range wraps, for
			// example 2147483648 becomes -2147483648.
			prepStat.setInt(4, cdDiscip.intValue());

			// The result set is not closed by name; closing the statement in the finally block
			// also closes it under JDBC rules.
			ResultSet resSet = prepStat.executeQuery();

			// The helper maps each row by the alias names into a new instance of
			// DATA_OBJECT_CLASS.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			

		} finally {
			// Close errors are swallowed so that a failing statement close neither skips the
			// connection close nor replaces an SQLException thrown by the query.
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable t) {
				// ignora esta excepcao
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable t) {
				// ignora esta excepcao
			}
		}

		return res;

	}

	/**
	 * Looks up one equivalence by its full key, where nr_Conjunt and cd_Nivel are added to the
	 * four keys used by findAllDiscipEquiv, and it returns null when nothing matches.
	 */
	@Override
	public DisciplinaEquivalenciasData findDisciplinaEquivalenciasById(
			Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip, Integer nrConjunt, Integer cdNivel ) throws SQLException {
		DisciplinaEquivalenciasData res = null;
		
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_FIND_BY_PK);
			
			// preencher os parametros da query
			prepStat.setInt(1, cdCurso);
			prepStat.setInt(2, cdPlano);
			prepStat.setInt(3, cdRamo);
			prepStat.setInt(4, cdDiscip.intValue());
			prepStat.setInt(5, nrConjunt);
			prepStat.setInt(6, cdNivel);

			ResultSet resSet = prepStat.executeQuery();

			// Only the first row is read, because the six bound values together are expected to
			// select a single row.
			if (resSet.next()) {
				res = (DisciplinaEquivalenciasData) curRowData(resSet, DATA_OBJECT_CLASS);
			}

		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable t) {
				// ignora esta excepcao
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable t) {
				// ignora esta excepcao
			}
		}

		// The result stays null when the key matches no row flagged as public.
		return res;
	}

}
