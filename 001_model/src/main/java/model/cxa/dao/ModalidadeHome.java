/*
 * Declares the modality lookups: one by its own code, one by the five-part key of anoLectivo,
 * codPreco, codPropina, codModalidade and numItem, and a count and a list of those valid for an
 * account, where only the list takes numItem.
 */
package model.cxa.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.cxa.ModalidadeData;
import model.dao.BaseHome;

public abstract class ModalidadeHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = ModalidadeData.class;

	public abstract long countModalidadesValidas(Long codConta, String anoLectivo, Integer codPreco, Integer codPropina) throws SQLException;

	public abstract ModalidadeData getByCod(Integer codModalidade) throws SQLException;

	public abstract ModalidadeData getModalidade(String anoLectivo, Integer codPreco, Integer codPropina, Integer codModalidade, Integer numItem) throws SQLException;

	public abstract ArrayList<ModalidadeData> getModalidadesValidas(Long codConta, String anoLectivo, Integer codPreco, Integer codPropina, Integer numItem) throws SQLException;
}
