package model.siges.dao;

import java.sql.SQLException;
import java.util.List;
import model.dao.BaseHome;

/**
 * Acesso aos dados de GrupoProfissao: o que as homes de cada base de dados implementam.
 */
public abstract class GrupoProfissaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = GrupoProfissaoData.class;

	public abstract List<GrupoProfissaoData> findAllGrupoProfissao() throws SQLException;

	public abstract GrupoProfissaoData findGrupoProfissaoById(Integer grupoProfissaoId) throws SQLException;
}
