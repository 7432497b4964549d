/*
 * Checks how RequisicaoOracleHome numbers document requests, sets their starting situation,
 * changes it, and adds a fee item to an account. Each test inserts its own documents, calls
 * insertRequisicao, whose returned array holds the account item in element 0 and the request
 * number in element 1, and reads the stored row back through linha. The first test ends with two
 * inserts on separate connections, showing that numbering waits for an uncommitted request.
 */
package model.cxa.dao;

import static model.cxa.dao.CxaRows.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

import model.SigesNetDataUtil;
import model.cxa.RequisicaoData;

/** Requesting documents: numbering, the starting state a document's validation gives, state changes, a fee's item. */
public class RequisicaoOracleHomeTest {

	/**
	 * Builds a request for account 60020 and course 6001 with quantity 1; tests overwrite fields
	 * as needed.
	 */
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

	/**
	 * Returns the request's account, item, document, delivery mode and situation as one
	 * space-separated string. getObject prints a null item as 'null' where getLong would give 0,
	 * and the connection is closed even when the read fails.
	 */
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
		// Document 6001 has VALIDAR 'S' and 6002 has 'N'; the assertions show the first request
		// starting in situation 1 and the second in situation 2.
		sql("INSERT INTO CXA.T_DOCUMENTOS_CXA (CD_DOCUMENTO, RESUMO, VALIDAR, VALOR) VALUES (6001, 'Declaracao', 'S', 0)",
				"INSERT INTO CXA.T_DOCUMENTOS_CXA (CD_DOCUMENTO, RESUMO, VALIDAR, VALOR, CD_CURSO) "
						+ "VALUES (6002, 'Certificado', 'N', 0, 6001)");
		RequisicaoData validar = requisicao("6001");
		Long[] ids = RequisicaoOracleHome.getHome().insertRequisicao(validar);
		// The document carries no fee, so no account item is made and element 0 is null.
		assertNull(ids[0]);
		// The request number is also written back into the data object.
		assertEquals(ids[1].toString(), validar.getNumRequisicao());
		assertEquals("60020 null 6001 3 1", linha(ids[1]));

		Long[] outro = RequisicaoOracleHome.getHome().insertRequisicao(requisicao("6002"));
		// Numbers are consecutive: the next request gets the previous number plus one.
		assertEquals(ids[1] + 1, (long) outro[1]);
		assertEquals("60020 null 6002 3 2", linha(outro[1]));

		// Moving to situation 6 changes only the row's last field.
		RequisicaoOracleHome.getHome().updateSituacao(outro[1], 6);
		assertEquals("60020 null 6002 3 6", linha(outro[1]));

		// a request on another connection waits for the uncommitted one's number before taking the next
		Connection conn = SigesNetDataUtil.getSigesConnection();
		// With autocommit off, this insert stays uncommitted until the commit below.
		conn.setAutoCommit(false);
		// The array holder lets the anonymous thread hand back its result; join makes that write
		// visible to this thread.
		final Long[][] seguinte = new Long[1][];
		try {
			// This overload runs on the caller's connection instead of opening its own.
			long numero = RequisicaoOracleHome.getHome().insertRequisicao(requisicao("6001"), conn)[1];
			Thread outra = new Thread() {
				public void run() {
					try {
						seguinte[0] = RequisicaoOracleHome.getHome().insertRequisicao(requisicao("6001"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			outra.start();
			// Gives the other thread time to reach numbering and block before the commit releases
			// it.
			Thread.sleep(300);
			conn.commit();
			outra.join();
			// The waiting request gets the committed number plus one.
			assertEquals(numero + 1, (long) seguinte[0][1]);
		} finally {
			conn.close();
		}
	}

	@Test
	public void umDocumentoComEmolumentoPoeOItemNaConta() throws Exception {
		// Course 6040 uses price table 6041. The account's student has history in three years, the
		// last with CD_ACT_CXA 'N', and the account already holds item 1.
		sql("INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO, CD_TAB_PRE) VALUES (6040, 'Gestao', 6041)",
				"INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_CURSO, CD_ALUNO, CD_ESTADO) "
						+ "VALUES (60040, 'A', 6040, 604001, 'A')",
				"INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_ACT_CSE, CD_ACT_CXA) VALUES "
						+ "('202223', 6040, 604001, 'S', 'S'), ('202324', 6040, 604001, 'S', 'S'), "
						+ "('202425', 6040, 604001, 'S', 'N')",
				"INSERT INTO CXA.T_TBEMOLUMENTOS (CD_EMOLUMENTO, DS_EMOLUMENTO) VALUES (6040, 'Certidao de matricula')",
				"INSERT INTO CXA.T_DOCUMENTOS_CXA (CD_DOCUMENTO, RESUMO, CD_EMOLUMENTO, VALIDAR, VALOR, CD_CURSO) "
						+ "VALUES (6040, 'Certidao', 6040, 'N', 12.5, 6040)",
				CxaRows.item(60040, 1, "P", "Propina", "202324", 100, 1, "2024-01-31"));
		RequisicaoData certidao = requisicao("6040");
		certidao.setCodConta("60040");
		certidao.setCodCurso("6040");
		certidao.setQuantidade("2");
		// Document 6040 carries fee 6040 and value 12.5, so the request also creates an item; item
		// 1 is taken, so the new one is 2.
		Long[] ids = RequisicaoOracleHome.getHome().insertRequisicao(certidao);
		assertEquals(Long.valueOf(2), ids[0]);
		// The row records item 2 and starts in situation 2, since document 6040 has VALIDAR 'N'.
		assertEquals("60040 2 6040 3 2", linha(ids[1]));
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			ResultSet res = conn.createStatement().executeQuery("SELECT CD_TIPO_ITEM, CD_PRODUTO, DS_ITEM, NR_QUANTIDADE, "
					+ "CD_LECT_ALU, CD_PRECO, VL_TOTAL FROM CXA.T_ITEMSCC WHERE NR_CONTA = 60040 AND ITEM_CONTA = 2");
			res.next();
			// Type 'E', the fee's description, quantity 2, and price table 6041 from the course.
			// The year is 202324, not the later 202425, whose CD_ACT_CXA is 'N'. The total stays
			// 12.5, the document's value, not multiplied by the quantity of 2.
			assertEquals("E 6040 Certidao de matricula 2 202324 6041 12.5", res.getString(1) + " " + res.getInt(2) + " "
					+ res.getString(3) + " " + res.getInt(4) + " " + res.getString(5) + " " + res.getInt(6) + " "
					+ res.getString(7));
		} finally {
			conn.close();
		}
	}
}
