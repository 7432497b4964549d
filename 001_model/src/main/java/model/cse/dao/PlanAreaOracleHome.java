/*
 * Reads course-plan area rows, counts and approval totals from an Oracle database over JDBC.
 * Callers get the single instance through getHome, and each public method opens its own connection
 * from SigesNetDataUtil, binds parameters to a fixed SQL or PL/SQL string and closes statement and
 * connection in a finally block, ignoring errors thrown while closing. Mapping result rows to
 * PlanAreaData is delegated to the inherited curListRowsData and curRowData helpers with
 * DATA_OBJECT_CLASS. The approved-credits and approved-courses totals share one private helper
 * that picks the function to call by a boolean flag.
 */
package model.cse.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class PlanAreaOracleHome extends PlanAreaHome {

	/**
	 * Created lazily by getHome and reused for every later call.
	 */
	private static PlanAreaOracleHome instance = null;
	
	/**
	 * Anonymous PL/SQL block whose :res placeholder is the OUT parameter at index 1, so the three
	 * ? placeholders are indexes 2 to 4 (course, student, area).
	 */
	private final String F_TOTAL_CREDITOS_APROVADOS =	"BEGIN :res:=CSE.P_FIM_CURSO.TOTAL_CREDITOS_AREA_APROVADOS(?,?,?); END;";

	private final String F_TOTAL_DISCIP_APROVADAS =		"BEGIN :res:=CSE.P_FIM_CURSO.TOTAL_DISCIP_AREA_APROVADAS(?,?,?); END;";
	
    /**
     * Counts the distinct cycles among plan areas that also exist in t_tbareas; branch 0 is always
     * included with the given branch, so passing 0 counts only branch-0 rows.
     */
    private final String Q_COUNT_CICLOS_AREAS =	" select count(*) from ( select distinct p.cd_ciclo "
    											+	" from cse.t_planarea p, cse.t_tbareas tb "
    											+	" where p.cd_area = tb.cd_area "
    											+	"and p.cd_curso = ? "
    											+	"and p.cd_plano = ? "
    											+	"and p.cd_ramo in (0,?)) ";
    
	/**
	 * Seven placeholders in order: course and student for TOTAL_DISCIP_AREA, course and student
	 * for TOTAL_CREDITOS_AREA, then course, plan and branch as filters; results are ordered by
	 * cycle, then area description.
	 */
	private final String Q_FIND_ALL_AREAS =	  " select p.cd_curso as CdCurso, p.cd_plano as CdPlano, p.cd_ramo as CdRamo"
												+ "    , siges.p_calc.ciclo(p.cd_ciclo) as CdCicloForm"
												+ "\t   , p.cd_area as CdArea, p.cd_ciclo as CdCiclo, p.nr_min_cre as NrMinCre"
												+ "      , p.nr_max_cre as NrMaxCre, p.cd_nuclear as CdNuclear"
												+ " ,tb.ds_area as CdAreaForm"
												+ "      ,CSE.P_FIM_CURSO.TOTAL_DISCIP_AREA(p.cd_curso,p.cd_plano, p.cd_ramo,p.cd_area, 'S',?,?) as TotalDiscip"
												+ "      , CSE.P_FIM_CURSO.TOTAL_CREDITOS_AREA(p.cd_curso,p.cd_plano, p.cd_ramo,p.cd_area, 'S',?,?) as TotalCreditos" 
												+ " from cse.t_planarea p, cse.t_tbareas tb "
												+ " where p.cd_area = tb.cd_area"
												+ " and p.cd_curso = ?"
												+ " and p.cd_plano = ?"
												+ " and p.cd_ramo = ? "
												+ " order by p.cd_ciclo,tb.ds_area ";
	
	/**
	 * Five placeholders (course, plan, branch, area, cycle); a row matches either the requested
	 * cycle or cycle 'T'.
	 */
	private final String Q_FIND_BY_ID = " select p.cd_curso as CdCurso, p.cd_plano as CdPlano, p.cd_ramo as CdRamo"
											+ "\t   , p.cd_area as CdArea, p.cd_ciclo as CdCiclo, p.nr_min_cre as NrMinCre"
											+ "      , p.nr_max_cre as NrMaxCre, p.cd_nuclear as CdNuclear"
											+ " ,tb.ds_area as CdAreaForm"
											+ "      , CSE.P_FIM_CURSO.TOTAL_DISCIP_AREA(p.cd_curso,p.cd_plano, p.cd_ramo,p.cd_area, 'S') as TotalDiscip"
											+ "      , CSE.P_FIM_CURSO.TOTAL_CREDITOS_AREA(p.cd_curso,p.cd_plano, p.cd_ramo,p.cd_area) as TotalCreditos" 
											+ " from cse.t_planarea p, cse.t_tbareas tb"
											+ " where p.cd_area = tb.cd_area"
											+ " and p.cd_curso = ?"
											+ " and p.cd_plano = ?"
											+ " and p.cd_ramo = ? "
											+ " and p.cd_area = ? " 
											+ " and (p.cd_ciclo = ? or " 
											+ " p.cd_ciclo = 'T') ";
	
	/**
	 * The method-level lock serializes callers, so the first call creates the instance and every
	 * later call returns that same object.
	 */
	public static synchronized PlanAreaOracleHome getHome() {
		if (instance == null) {
			synchronized (PlanAreaOracleHome.class) {
				if (instance == null) {
					synchronized (PlanAreaOracleHome.class) {
						instance = new PlanAreaOracleHome();
					}
				}
			}
		}
		return instance;
	}
	
	@Override
	public Long countCiclosAreas(Integer codCurso, Integer codPlano, Integer codRamo) throws SQLException {
		// Stays null only if the query returns no row.
		Long res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{	
			conn = SigesNetDataUtil.getSigesConnection();
			
			prepStat = conn.prepareStatement(Q_COUNT_CICLOS_AREAS );
			// The Integer arguments are unboxed here, so a null course, plan or branch throws
			// NullPointerException before any query runs.
			prepStat.setInt(1, codCurso.intValue() );
			prepStat.setInt(2, codPlano.intValue() );
			prepStat.setInt(3, codRamo.intValue());
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()){
				res = new Long(resSet.getLong(1));
			}			
			
		}finally{
			try{
				if (prepStat != null)
					prepStat.close();
			}catch(Throwable tr){}
			try{
				if (conn != null)
					conn.close();
			}catch(Throwable tr){}
		}
		return res;
	}
	
	@Override
	public ArrayList<PlanAreaData> findAllPlanArea(Long codAluno, Integer codCurso, Integer codPlano, Integer codRamo) throws SQLException{
		
		ArrayList<PlanAreaData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{	
			conn = SigesNetDataUtil.getSigesConnection();
	
			prepStat = conn.prepareStatement(Q_FIND_ALL_AREAS );
			//aluno e curso para as disciplinas aprovadas
			if (codAluno != null){
				prepStat.setInt(1, codCurso);
				prepStat.setLong(2, codAluno);
				//aluno e curso para os creditos aprovados
                prepStat.setInt(3, codCurso);
                prepStat.setLong(4, codAluno);
			}
			else{
				prepStat.setInt(1, 0);
				prepStat.setLong(2, 0);
				prepStat.setInt(3, 0);
				prepStat.setLong(4, 0);
			}
			// Indexes 5 to 7 are the WHERE filters; codCurso is auto-unboxed and must not be null.
			prepStat.setInt(5, codCurso);
			prepStat.setInt(6, codPlano);
			// A null branch is queried as branch 0.
			if(codRamo == null){
				prepStat.setInt(7, 0);
			}
			else{
				prepStat.setInt(7, codRamo);
			}
			ResultSet resSet = prepStat.executeQuery();
			// Each row is turned into a PlanAreaData by the inherited helper.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			
		}finally{
			try{
				if (prepStat != null)
					prepStat.close();
			}catch(Throwable tr){}
			try{
				if (conn != null)
					conn.close();
			}catch(Throwable tr){}
		}
		return res;
	}
	
	@Override
	public PlanAreaData findPlanAreaById(Integer codCurso, Integer codPlano, Integer codRamo, Integer codArea, String codCiclo) throws SQLException{
		
		PlanAreaData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{	
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_FIND_BY_ID);
			prepStat.setInt(1, codCurso );
			prepStat.setInt(2, codPlano );
			if(codRamo == null){
				
				prepStat.setInt(3, 0);
			}
			else{
				prepStat.setInt(3, codRamo);
			}
			prepStat.setInt(4, codArea );
			prepStat.setString(5, codCiclo );
			ResultSet resSet = prepStat.executeQuery();
			// Only the first row is mapped; with no match the method returns null.
			if (resSet.next()){
				res = (PlanAreaData)curRowData(resSet, DATA_OBJECT_CLASS);
			}			
			
		}finally{
			try{
				if (prepStat != null)
					prepStat.close();
			}catch(Throwable tr){}
			try{
				if (conn != null)
					conn.close();
			}catch(Throwable tr){}
		}
		return res;
		
	}

	// Calls the approved credits function or the approved courses function for the area
	private long getTotalFunctionValue(Integer codCurso, Long codAluno, Integer codArea, boolean creditos) throws SQLException {
		
		long res = 0;
		Connection conn = null;
		CallableStatement callStat = null;
		try{	
			conn = SigesNetDataUtil.getSigesConnection();
			if (creditos){
				callStat = conn.prepareCall(F_TOTAL_CREDITOS_APROVADOS);
			}
			else{
				callStat = conn.prepareCall(F_TOTAL_DISCIP_APROVADAS);
			}
	
			// Index 1 is the :res result; the inputs start at index 2 to match the block's
			// placeholder order.
			callStat.registerOutParameter(1, Types.NUMERIC);
			callStat.setInt(2, codCurso.intValue());
			callStat.setLong(3, codAluno.longValue());
			callStat.setInt(4, codArea.intValue());
			callStat.execute();
			// Per JDBC, a SQL NULL result is read as 0.
			res = callStat.getLong(1);
			
		}finally{
			try{
				if (callStat != null)
					callStat.close();
			}catch(Throwable tr){}
			try{
				if (conn != null)
					conn.close();
			}catch(Throwable tr){}
		}
		return res;

	}
	
	@Override
	public long totalCreditosAprovados(Integer codCurso, Long codAluno, Integer codArea) throws SQLException {
		
		// Same helper as totalDiscipAprovadas, with the flag selecting the credits function.
		return getTotalFunctionValue(codCurso, codAluno, codArea, true);
		
	}

	@Override
	public long totalDiscipAprovadas(Integer codCurso, Long codAluno, Integer codArea) throws SQLException {
		
		// The false flag selects the approved-courses function.
		return getTotalFunctionValue(codCurso, codAluno, codArea, false);		
		
	}


	
}
