package model.cxa.dao;

import static model.cxa.dao.CxaRows.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

import model.SigesNetDataUtil;
import model.cxa.RequisicaoData;

/** Requesting documents: numbering, the starting state a document's validation gives, state changes. */
public class RequisicaoOracleHomeTest {

	private static RequisicaoData requisicao(String documento) {
		RequisicaoData req = new RequisicaoData();
		req.setCodConta("60020");
		req.setCodCurso("6001");
		req.setCodDocumento(documento);
		req.setCodModoPagamento("1");
		req.setCodModoEntrega("3");
		req.setQuantidade("1");
		return req;
	}

	private static String linha(long numero) throws Exception {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			ResultSet res = conn.createStatement().executeQuery("SELECT NR_CONTA, ITEM_CONTA, CD_DOCUMENTO, "
					+ "CD_MODO_ENTREGA, CD_SITUACAO_REQUISICAO FROM CXA.T_REQUISICAO_DOCUMENTOS WHERE NR_REQUISICAO = "
					+ numero);
			res.next();
			return res.getLong(1) + " " + res.getObject(2) + " " + res.getInt(3) + " " + res.getInt(4) + " "
					+ res.getInt(5);
		} finally {
			conn.close();
		}
	}

	@Test
	public void numeraEPoeNaSituacaoQueOValidarPede() throws Exception {
		sql("INSERT INTO CXA.T_DOCUMENTOS_CXA (CD_DOCUMENTO, RESUMO, VALIDAR, VALOR) VALUES (6001, 'Declaracao', 'S', 0)",
				"INSERT INTO CXA.T_DOCUMENTOS_CXA (CD_DOCUMENTO, RESUMO, VALIDAR, VALOR, CD_CURSO) "
						+ "VALUES (6002, 'Certificado', 'N', 0, 6001)");
		RequisicaoData validar = requisicao("6001");
		Long[] ids = RequisicaoOracleHome.getHome().insertRequisicao(validar);
		assertNull(ids[0]);
		assertEquals(ids[1].toString(), validar.getNumRequisicao());
		assertEquals("60020 null 6001 3 1", linha(ids[1]));

		Long[] outro = RequisicaoOracleHome.getHome().insertRequisicao(requisicao("6002"));
		assertEquals(ids[1] + 1, (long) outro[1]);
		assertEquals("60020 null 6002 3 2", linha(outro[1]));

		RequisicaoOracleHome.getHome().updateSituacao(outro[1], 6);
		assertEquals("60020 null 6002 3 6", linha(outro[1]));
	}
}
