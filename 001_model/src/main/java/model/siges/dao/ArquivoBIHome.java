package model.siges.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import model.dao.BaseHome;

/**
 * Acesso aos dados de ArquivoBI: o que as homes de cada base de dados implementam.
 */
public abstract class ArquivoBIHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = ArquivoBIData.class;

	public abstract ArrayList<ArquivoBIData> findAllArquivoBI() throws SQLException;

	public abstract ArquivoBIData findArquivoIdentificacaoById(Integer cdArquivo) throws SQLException;
}
