/*
 * Lists the distinct weekdays found in the schedule configuration table, each with a description
 * from a database function and a reference number. It can return all of them or only one weekday
 * code. The single instance is created in the static initializer. Each finder opens its own
 * connection and closes it, together with its statement, in a finally block.
 */
package model.csh.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import model.SigesNetDataUtil;

/**
 * Consultas dos dias da semana configurados nos horários.
 * 
 */
public class DiaSemanaOracleHome extends DiaSemanaHome {

	private static DiaSemanaOracleHome instance=null;

	public static DiaSemanaOracleHome getHome() {
		return instance;
	}

	static {
		instance=  new DiaSemanaOracleHome();
	}

	/**
	 * decode maps weekday 8 to reference 1 and leaves every other value as it is, so 8 gives
	 * RefDiaSemana 1 and 3 gives 3. There is no institution or year filter, so distinct merges
	 * rows from all configurations.
	 */
	private final String Q_BASE_SELECT =	"select distinct dia_semana CdDiaSemana, "
												+ "csh.p_manu_csh.DESCRICAO_DIA_SEMANA(dia_semana) DsDiaSemana, "
			 									+ "decode(dia_semana, 8, 1, dia_semana) RefDiaSemana "
			 								+ "from csh.t_configuracao_horario ";
 
	/**
	 * {@see model.csh.dao.DiaSemanaHome#findAll()}
	 */
    @Override
    public List<DiaSemanaData> findAll() throws SQLException {
       List<DiaSemanaData> res=null;
       Connection conn = null;
       PreparedStatement prepStat = null;
      
       try { /* ... identificar a conexao... */
             conn=SigesNetDataUtil.getSigesConnection();
             
             prepStat = conn.prepareStatement(Q_BASE_SELECT);
             ResultSet resSet = prepStat.executeQuery();
             
             res=curListRowsData(resSet, DATA_OBJECT_CLASS);
      } finally {
            try { if (prepStat!=null) prepStat.close(); } catch (Throwable e) {};
            try { if (conn!=null) conn.close(); } catch (Throwable e) {};
      }
      return res;
    }

    /**
     * The base select ends with a space, which keeps the appended where clause a separate token.
     */
    private final String Q_FIND_BY_ID =	Q_BASE_SELECT + " where dia_semana=? ";

    /**
	 * {@see model.csh.dao.DiaSemanaHome#findById(int)}
	 */
    @Override
    public DiaSemanaData findById(int cdDiaSemana) throws SQLException {
        DiaSemanaData res=null;
        Connection conn = null;
        PreparedStatement prepStat = null;
       
        try { /* ... identificar a conexao... */
              conn=SigesNetDataUtil.getSigesConnection();
              
              prepStat = conn.prepareStatement(Q_FIND_BY_ID);
              int i=1;
              prepStat.setInt(i++, cdDiaSemana);
              
              ResultSet resSet = prepStat.executeQuery();
              
              // Returns null when the weekday code does not appear in the table; otherwise it
              // converts the first row read.
              if (resSet.next()) {
                     res = (DiaSemanaData) curRowData(resSet, DATA_OBJECT_CLASS);
              }
              
      } finally {
             try { if (prepStat!=null) prepStat.close(); } catch (Throwable e) {};
             try { if (conn!=null) conn.close(); } catch (Throwable e) {};
      }
      return res;
    }



	
	
}
