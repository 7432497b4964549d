/*
 * Data access for the end-of-course control rules stored in cse.t_controlo_fcur, using Oracle SQL
 * and stored package functions. Each public method takes its own connection from SigesNetDataUtil,
 * prepares one of the SQL constants, and binds course, plan and branch first, with a null branch
 * sent as 0. It turns the rows into ControloFCursoData objects through inherited helpers, then
 * closes the statement and the connection in a finally block. The only shared state is the static
 * instance handed out by getHome.
 */
package model.cse.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * Holds no per-instance fields, so the single instance can serve concurrent callers; every call
 * opens and releases its own connection.
 */
public class ControloFCursoOracleHome extends ControloFCursoHome{


	// Constantes com as procedures da package CSE.P_VALIDACAO_REGRAS
	@Deprecated
	private static final String F_VALIDAR_ITEMS_CICLO = "BEGIN :res:=CSE.P_VALIDACAO_REGRAS.VALIDAR_ITENS_CONT_FCUR(?,?,?,?,?,?); END;";
	
	// Ordem da query principal
	private static final String ORDER_BY_CD_CICLO = " order by c.cd_ciclo  ";
	
	/**
	 * Wraps the same select as Q_FIND_ALL_CICLOS, so the count matches the number of rows
	 * findAllCiclos returns for the same course, plan and branch, bound in that order.
	 */
	private static final String Q_COUNT_ALL_CICLOS = "select count(*) from (" +
													 " select distinct c.cd_ciclo as CdCiclo, siges.p_calc.ciclo(cd_ciclo) as CdCicloForm" + 
													 " from cse.t_controlo_fcur c" +
												     " where c.cd_curso = ? and "+
												     " c.cd_plano = ?"  +
												     " and c.cd_ramo = ?" +
												     " ) ";
	
	
	/**
	 * Has ten placeholders, bound strictly in text order: course, plan and branch for
	 * ITEM_CONT_FCUR_VALIDO; student and two strings for VALOR_ITEM_CONT_FCUR; then course, plan,
	 * branch and cycle for the where clause. CdMedia is 100 when the item is valid, 0 for an
	 * invalid MAX item, and otherwise round(valor*100/limite); for example, valor 45 and limite 60
	 * give 75.
	 */
	private static final String Q_FIND_ALL_ALUNO_CICLO = 
		" select t.cd_item as CdItem, t.cd_tipo as CdTipo,t.cd_ciclo as CdCiclo"+
		", siges.p_calc.ciclo(t.cd_ciclo) as CdCicloForm, t.limite as CdLimite, t.valor as CdValorAluno, t.valido as CdValido"+
		"        ,decode(valido,'S',100,decode( cd_tipo,'MAX',0, round(((valor*100)/limite)))) as CdMedia from ( select cd_item,cd_ciclo, cd_tipo, limite,valor, CSE.P_FIM_CURSO.ITEM_CONT_FCUR_VALIDO(?,?,?,cd_ciclo,cd_item,limite,valor) valido         from ("+
		" select t.cd_item, t.cd_dis_act,t.cd_ciclo,i.cd_tipo,               "+
		"CSE.P_FIM_CURSO.VALOR_LIMITE_ITEM_FIM_CURSO(cd_curso,cd_plano,cd_ramo,cd_ciclo,t.cd_item) limite"+ 
		",  \t\t\tCSE.P_FIM_CURSO.VALOR_ITEM_CONT_FCUR(?,cd_curso,cd_plano,cd_ramo,cd_ciclo,t.cd_item, cd_dis_act,'VWINSCRI',?,?) valor "+
		"               from cse.t_controlo_fcur t, cse.t_tbitens_fcur i               "+
		"\twhere t.cd_item = i.cd_item  "+
		"\t\t\t\t\t  and cd_curso = ? and cd_plano = ? and cd_ramo = ? and  cd_ciclo =?) t ) t";
	
	
	/**
	 * Lists the rule items of one cycle, joined with the item table to get the item type, with the
	 * description and limit computed by package functions. It takes four parameters: course, plan,
	 * branch and cycle.
	 */
	private static final String Q_FIND_ALL_BY_CICLO=
												" select c.vl_valor as VlValor, c.cd_item as CdItem"+
												"       ,CSE.P_FIM_CURSO.DEVOLVE_DS_TBITENS_FCUR(c.cd_item) as CdItemForm"+
												"\t     ,c.cd_dis_act as CdDisAct, i.cd_tipo as CdTipo"+
												" \t\t, CSE.P_FIM_CURSO.VALOR_LIMITE_ITEM_FIM_CURSO(c.cd_curso,c.cd_plano,c.cd_ramo,c.cd_ciclo,c.cd_item) as CdLimite"+
												" from cse.t_controlo_fcur c, cse.t_tbitens_fcur i   where c.cd_item = i.cd_item and" +
											    " c.cd_curso = ? and" +
									     		" c.cd_plano = ?" +
									     		" and c.cd_ramo = ?" +
									     		" and c.cd_ciclo = ?";
	
	/**
	 * Has no ordering of its own; findAllCiclos appends ORDER_BY_CD_CICLO, which relies on the
	 * table alias c declared here.
	 */
	private static final String Q_FIND_ALL_CICLOS=  new StringBuilder()
												.append(" select distinct c.cd_ciclo as ").append("CdCiclo")
												.append(", siges.p_calc.ciclo(cd_ciclo) as ").append("CdCicloForm")
												.append(" from cse.t_controlo_fcur c" )
												.append(" where c.cd_curso = ? and ")
												.append(" c.cd_plano = ?" )
												.append(" and c.cd_ramo = ? " )												
												.toString();
	
	/**
	 * Matches one row by the full six-column key but selects only vl_valor, so only VlValor comes
	 * back from the database.
	 */
	private static final String Q_FIND_BY_ID=  new StringBuilder()
												.append(" select c.vl_valor as ").append("VlValor")
												.append(" from cse.t_controlo_fcur c")
												.append(" where c.cd_curso = ? and ")
												.append(" c.cd_plano = ?" )
												.append("                           and c.cd_ramo = ?" )
												.append(" and c.cd_ciclo = ? " )
												.append("\t\t\t\t\t\t   \tand c.cd_item = ? and c.cd_index = ?")
												.toString();

	// Singleton: atributo estatico tipo ControloFCursoOracleHome
	private static ControloFCursoOracleHome instance = null;

	/**
	 * Método que cria ou devolve o devido controlo fcur
	 * só por uma vez 
	 */
	public static synchronized ControloFCursoOracleHome getHome() {
		// Builds the instance lazily on the first call; the method-level synchronized lock already
		// makes callers wait for each other, so only one instance is created.
		if (instance == null) {
			synchronized (ControloFCursoOracleHome.class) {
				if (instance == null) {
					synchronized (ControloFCursoOracleHome.class) {
						instance = new ControloFCursoOracleHome();
					}
				}
			}
		}

		return instance;
	}

	
	
	/**
	 * Returns 0 if the count query yields no row. A null course or plan fails on unboxing in
	 * setInt, and the finally block still closes the connection.
	 */
	@Override
	public long countCiclos(Integer codCurso, Integer codPlano, Integer codRamo) throws SQLException{
		long res = 0;
	
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			
			String query = Q_COUNT_ALL_CICLOS;
				
			prepStat = conn.prepareStatement(query);
			prepStat.setInt(1,codCurso );
			prepStat.setInt(2,codPlano);
			// A null branch is matched as branch 0 in cd_ramo; every method here uses the same
			// convention.
			if(codRamo == null){
				prepStat.setInt(3, 0);
			}else{
				prepStat.setInt(3,codRamo);	
			}
				
			// The result set is not closed on its own; closing the statement in finally also
			// closes its result set under JDBC rules.
			ResultSet resSet = prepStat.executeQuery();
			
			if (resSet.next()) {
				res = resSet.getLong(1);
			} 
					
		} finally {
			// Close errors are swallowed so that any SQLException from the try block reaches the
			// caller, and so that a failing statement close does not stop the connection close.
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
	
	@Override
	public ArrayList<ControloFCursoData> findAllCiclos(Integer codCurso, 
													   Integer codPlano, Integer codRamo) throws SQLException {
		

		ArrayList<ControloFCursoData> res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			
			// Appending the order clause makes the cycles come back sorted by cd_ciclo.
			prepStat = conn.prepareStatement(
					Q_FIND_ALL_CICLOS+ORDER_BY_CD_CICLO);
			
			prepStat.setInt(1,codCurso );
			prepStat.setInt(2,codPlano);
			if(codRamo == null){
				prepStat.setInt(3, 0);
			}else{
				prepStat.setInt(3,codRamo);	
			}
		
			ResultSet resSet = prepStat.executeQuery();
			
			// Every row becomes one DATA_OBJECT_CLASS instance through the inherited helper; how
			// an empty result is returned depends on that helper.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			
					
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

		return res;
	}
	
	/**
	 * Returns null when no row matches; if several match, only the first is mapped. A null item or
	 * index fails on unboxing before the query runs.
	 */
	@Override
	public ControloFCursoData findControloFCursoById(Integer codCurso, 
													 Integer codPlano, 
													 Integer codRamo,
													 String codCiclo,
													 Integer codItem,
													 Integer codIndex) throws SQLException {
		
		ControloFCursoData res = null;
		
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			
			prepStat = conn.prepareStatement(Q_FIND_BY_ID);
			
			prepStat.setInt(1,codCurso );
			prepStat.setInt(2,codPlano);
			if(codRamo == null){
				prepStat.setInt(3, 0);
			}else{
				prepStat.setInt(3,codRamo);	
			}
			
			prepStat.setString(4, codCiclo);
			prepStat.setInt(5, codItem);
			prepStat.setInt(6, codIndex);
			ResultSet resSet = prepStat.executeQuery();
			
			if (resSet.next()) {
				res = (ControloFCursoData) curRowData(resSet, DATA_OBJECT_CLASS);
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
		
		return res;
		
	}
	
	@Override
	public ArrayList<ControloFCursoData> findRegrasTCursoAlunoByCiclo(Long codAluno, Integer codCurso,
														 Integer codPlano, Integer codRamo,
														 String codCiclo, String asCurricular,String codeLectivo) throws SQLException {
		
		ArrayList<ControloFCursoData> res = null;
		
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			
			prepStat = conn.prepareStatement(Q_FIND_ALL_ALUNO_CICLO);
			// The running position keeps each bind aligned with the placeholder order of
			// Q_FIND_ALL_ALUNO_CICLO; course, plan and branch are bound twice because the query
			// uses them in two places.
			int pos=1;
			prepStat.setInt(pos++,codCurso );
			prepStat.setInt(pos++,codPlano);
			if(codRamo == null){
				prepStat.setInt(pos++, 0);
			}else{
				prepStat.setInt(pos++,codRamo);	
			}
			// Student, curricular value and lectivo value fill the three placeholders inside the
			// VALOR_ITEM_CONT_FCUR call.
			prepStat.setLong(pos++, codAluno);
			prepStat.setString(pos++,asCurricular );
			prepStat.setString(pos++,codeLectivo);
			
			// The second set of bindings fills the where clause, which filters the inner select on
			// course, plan, branch and cycle.
			prepStat.setInt(pos++,codCurso );
			prepStat.setInt(pos++,codPlano);
			if(codRamo == null){
				prepStat.setInt(pos++, 0);
			}else{
				prepStat.setInt(pos++,codRamo);	
			}
			prepStat.setString(pos++, codCiclo);
			
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);			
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
		
		return res;
		
	}
	
	
	/**
	 * Unlike findRegrasTCursoAlunoByCiclo, this binds no student, so it returns the configured
	 * items and their limits without any per-student value or validity.
	 */
	@Override
	public ArrayList<ControloFCursoData> findRegrasTCursoByCiclo(Integer codCurso,
															 Integer codPlano, Integer codRamo,
															 String codCiclo) throws SQLException {
		ArrayList<ControloFCursoData> res = null;
		
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			
			prepStat = conn.prepareStatement(Q_FIND_ALL_BY_CICLO);
			
			prepStat.setInt(1,codCurso );
			prepStat.setInt(2,codPlano);
			if(codRamo == null){
				prepStat.setInt(3, 0);
			}else{
				prepStat.setInt(3,codRamo);	
			}
			
			prepStat.setString(4, codCiclo);
			
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);			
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
		
		return res;
	}
	
	/**
	 * Calls the package function through F_VALIDAR_ITEMS_CICLO; index 1 is the :res output, and
	 * indexes 2 to 7 are its six inputs.
	 */
	@Override
	@Deprecated 
	public boolean validarItemsCiclo(Long codAluno,
			  					     Integer codCurso,
			  					     Integer codPlano,
			  					     Integer codRamo,
			  					     String codCiclo) throws SQLException {
		boolean res = false;
		
		Connection conn = null;
		CallableStatement callStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			
			callStat = conn.prepareCall(F_VALIDAR_ITEMS_CICLO);
			
			// parametro resultado
			callStat.registerOutParameter(1, java.sql.Types.CHAR);

			callStat.setLong(2, codAluno);
			callStat.setInt(3, codCurso);
			callStat.setInt(4, codPlano);
			
			if(codRamo == null){
				callStat.setInt(5, 0);
			}else{
				callStat.setInt(5, codRamo);	
			}
			
			// Passes the same fixed source name that Q_FIND_ALL_ALUNO_CICLO hard-codes for
			// VALOR_ITEM_CONT_FCUR.
			callStat.setString(6, "VWINSCRI");
			callStat.setString(7, codCiclo);
			
			callStat.execute();			
			String callRes = callStat.getString(1);
			// Only a result starting with S or s gives true; a null result or any other first
			// character gives false.
			res = (callRes != null && (callRes.charAt(0) == 'S' || callRes.charAt(0) == 's'));
		
			
		
		} finally {
			try {
				if (callStat != null) {
					callStat.close();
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
	
}
