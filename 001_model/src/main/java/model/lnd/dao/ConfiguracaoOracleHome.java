/*
 * Reads the LND configuration from lnd.t_config_lnd through one shared instance returned by
 * getHome. findConfiguracao opens a connection from SigesNetDataUtil and runs a fixed select whose
 * columns are aliased to the names the result set exposes to curRowData. It turns the first row
 * into a ConfiguracaoData, then closes the statement and the connection.
 */
package model.lnd.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;
import model.lnd.ConfiguracaoData;

public class ConfiguracaoOracleHome extends ConfiguracaoHome {
    
    /**
     * Null until the first getHome call creates it; after that, every caller gets this same
     * object.
     */
    private static ConfiguracaoOracleHome instance = null;
    
    /**
     * There is no where clause, so every row is selected but only the first is read; DsStaEpoAviso
     * is computed in the database from STA_EPO_AVISO.
     */
    private final String Q_FIND_CONFIG = 
        " select " +
        "  t.mostrar_tipo_aluno MostrarTipoAluno, "+
        "t.imp_pauta_se_lancada ImprimirPautaSeLancada, "+
        "t.alterar_datas AlterarDatas, "+
        "t.nota_minima_impressao NotaMinimaImpressao, "+
        "t.doc_escolhe_nota_min_imp DocEscolheNotaMinImp, "+
        "t.existe_nota_minima_impressao ExisteNotaMinImpressao, "+
        "t.activar_seguranca_pautas ActivarSegurancaPautas," +
        " STA_EPO_AVISO as StaEpoAviso, MANU_CSE.DEVOLVE_DS_STA_EPO(STA_EPO_AVISO) as DsStaEpoAviso "+
        "from lnd.t_config_lnd t ";
        
    /**
     * The method itself is synchronized, so only one thread at a time can reach the null check and
     * at most one instance is ever created.
     */
    public static synchronized ConfiguracaoOracleHome getHome() {

        if (instance == null) {
            synchronized (ConfiguracaoOracleHome.class) {
                if (instance == null) {
                    synchronized (ConfiguracaoOracleHome.class) {
                        instance = new ConfiguracaoOracleHome();
                    }
                }
            }
        }
        return instance;
    }
    
    @Override
    public ConfiguracaoData findConfiguracao() throws SQLException {
        ConfiguracaoData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {

            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_CONFIG);

            ResultSet resSet = prepStat.executeQuery();

            // An empty table leaves res null, and any rows after the first are ignored.
            if (resSet.next()) {
                res = (ConfiguracaoData) curRowData(resSet, DATA_OBJECT_CLASS);
            }

        } finally {
            // Close failures are swallowed so they cannot replace an exception from the query; the
            // statement is closed before its connection.
            try {
                if (prepStat != null) {
                    prepStat.close();
                }
            } catch (Throwable t) {
            }
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Throwable t) {
            }
        }

        return res;
    }
}
