/*
 * Reads the configuration of one institution for one academic year by joining t_config_instituicao
 * with the base schedule table on its base id. It uses a single instance created when the class is
 * initialized.
 */
package model.csh.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;

/**
 * Consultas a tabela de configurações por instituição.
 * 
 */
public class ConfiguracaoInstituicaoOracleHome extends ConfiguracaoInstituicaoHome {

	private static ConfiguracaoInstituicaoOracleHome instance=null;

	/**
	 * The instance is assigned in the static initializer, so this never returns null once the
	 * class has loaded.
	 */
	public static synchronized ConfiguracaoInstituicaoOracleHome getHome() {
		return instance;
	}

	static {
		instance=  new ConfiguracaoInstituicaoOracleHome();
	}

	private final String Q_SELECT_CONFIGURACOES =	"SELECT CD_INSTITUICAO AS CdInstituicao, "
														+ "CI.CD_LECTIVO AS CdLectivo, "
														+ "DURACAO_MINIMA AS DuracaoMinima, "
														+ "DURACAO_MAXIMA AS DuracaoMaxima, "
														+ "HORA_INICIAL AS HoraInicial, "
														+ "HORA_FINAL AS HoraFinal, "
														+ "HORARIOS_FECHADOS AS HorariosFechados "
												+ " FROM CSH.T_CONFIG_INSTITUICAO CI , "
														+ "CSH.T_CONFIG_BASE_HORARIO cfgb "
												+ " WHERE CI.ID_CFG_BASE = cfgb.id "
												+ "AND CI.CD_INSTITUICAO = ? "
												+ " AND CI.CD_LECTIVO = ? ";
	
	/**
	 * {@see model.csh.dao.ConfiguracaoInstituicaoHome#findConfiguracoesInstituicao(Integer, String)}
	 */
	@Override
	public ConfiguracaoInstituicaoData findConfiguracoesInstituicao(
			Integer codInstituicao, String anoLectivo) throws SQLException {
		// Returns null when no configuration exists for the institution and year. If several rows
		// match, only the first one read is converted.
		ConfiguracaoInstituicaoData res=null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        
        try { /* ... identificar a conexao... */
			conn=SigesNetDataUtil.getSigesConnection();

            prepStat = conn.prepareStatement(Q_SELECT_CONFIGURACOES);
			// The institution code is unboxed, so a null value throws NullPointerException; the
			// academic year is bound as a string.
			prepStat.setInt(1, codInstituicao);
			prepStat.setString(2, anoLectivo);
            ResultSet resSet = prepStat.executeQuery();

            if (resSet.next()) {
                res = (ConfiguracaoInstituicaoData) curRowData(resSet, DATA_OBJECT_CLASS);
            }
      } finally {
			// Close failures are ignored so they cannot hide an exception from the query, and the
			// statement is closed before its connection.
			try { if (prepStat!=null) prepStat.close(); } catch (Throwable e) {};
            try { if (conn!=null) conn.close(); } catch (Throwable e) {};
      }
      return res;
	}


	
	
}
