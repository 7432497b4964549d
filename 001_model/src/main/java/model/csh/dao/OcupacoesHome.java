/*
 * Abstract contract for OcupacoesData lookups by key or by rowId and for the calls marcarAlocacao,
 * desMarcarAlocacao and associarSituacaoMarcacao. marcarAlocacao takes the same four cell-key
 * values as ConfiguracaoHorarioHome.findPrimaryKey plus a date, sizes, a sala and an occupation
 * type, and it returns a Long. The other two write calls address an occupation by campoReferencia,
 * a String date and a Long number.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.sql.Timestamp;

import model.dao.BaseHome;

public abstract class OcupacoesHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = OcupacoesData.class;

	public abstract void associarSituacaoMarcacao(Long campoReferencia, String dtOcupacao, Long nrOcupacao,String situacao) throws SQLException;

	public abstract void desMarcarAlocacao(Long campoReferencia, String dtOcupacao, Long nrOcupacao) throws SQLException;

	public abstract OcupacoesData findById(Long campoReferencia, Timestamp dtOcupacao, Integer nrOcupacacao) throws SQLException;

	public abstract OcupacoesData findByRowId(String rowId) throws SQLException;

	public abstract Long marcarAlocacao(Integer cdInstituic , String cdLectivo, Integer diaSemana, Integer hrInicio,Timestamp dtOcupacao, Integer totalCelulas,Integer duracao, Integer cdFuncResp, Integer cdSala, Integer cdTipoOcupacao) throws SQLException;
}
